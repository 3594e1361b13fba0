// Part of the condo backend stand-in (see CondoBackend): the endpoints of the wallet, facility booking and device trust (resi_wallet, resi_booking, drareza).
//
// Wallet: each unit has a balance ("deposit"), top-ups waiting for the office ("pendingDeposit") and amounts held for
// bookings ("onHoldAmount"), a list of deposit transactions and its invoices. A new unit starts unpaid: balance 0, its
// invoices outstanding. A top-up the app sends (proof of a transfer) stays pending: the condo's office settles it
// outside the app (settleTopUps, for tests). Paying an invoice from the wallet takes the amount off the balance and off
// the invoice, and refuses an amount that is not positive, more than the invoice's outstanding amount or more than the
// balance. Entry types as the app reads them: "DEBIT" adds to the wallet, "CREDIT" takes from it.
// Listings page from 1 (the app's list screens ask for page 1 first).
//
// Booking: the condo's facilities (a deposit held and a usage fee charged from the wallet, or free), their daily time
// slots in the condo's time zone, and the unit's bookings. A trial and a booking are refused for a slot that is taken or
// past and when the wallet can't cover deposit plus fee; booking takes the fee and holds the deposit, cancelling an
// upcoming booking gives both back. Smart devices of a facility answer to its booking while the booking runs (from 15
// minutes before): each device address, its commands and start/stop/wakeup/refresh, as the unit's own devices answer.
//
// Device trust (under condo/api/, where the app's device-trust configuration points): a unit whose authMethod is not
// "NONE" needs its residents' devices trusted. Renewing gives the login session a device session id (462 when the unit
// needs none); the associate check answers 406 before a renewal, 400 for a device that is not trusted, else 200. A
// device becomes trusted only with an association code the server issued for that device's installation id.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;

final class WalletRoutes implements CondoBackend.Routes {
    static final class Wallet { double deposit, pending, onHold; }

    private final CondoBackend b;
    final Map<Long, Wallet> wallets = new HashMap<>();
    final List<JsonObject> transactions = new ArrayList<>();   // + condoUnitId (internal)
    final List<JsonObject> invoices = new ArrayList<>();       // + condoUnitId (internal)

    static final String UNIT = "api/condos/(\\d+)/condo-units/(\\d+)/", RES = UNIT + "residents/(\\d+)/";
    static final Pattern
            TX = Pattern.compile(UNIT + "deposit-transaction-records"),
            TX_ONE = Pattern.compile(UNIT + "deposit-transaction-records/(\\d+)"),
            TOP_UP = Pattern.compile(RES + "deposit-transaction-records"),
            SUMMARY = Pattern.compile(RES + "deposit-transaction-records/summary"),
            INVOICES = Pattern.compile(UNIT + "invoices"),
            INVOICE = Pattern.compile(UNIT + "invoices/(\\d+)"),
            PAY = Pattern.compile(RES + "invoices/(\\d+)/pay"),
            FACILITIES = Pattern.compile("api/condos/(\\d+)/condo-facilities"),
            FACILITY = Pattern.compile("api/condos/(\\d+)/condo-facilities/(\\d+)"),
            SLOTS = Pattern.compile("api/condos/(\\d+)/condo-facilities/(\\d+)/timeslots"),
            DAYS = Pattern.compile("api/condos/(\\d+)/condo-facilities/(\\d+)/opendays"),
            BOOKINGS = Pattern.compile(UNIT + "bookings(/trials)?"),
            BOOKING = Pattern.compile(UNIT + "bookings/(\\d+)"),
            CANCEL = Pattern.compile(UNIT + "bookings/(\\d+)/cancellation"),
            DEVICES = Pattern.compile(UNIT + "bookings/(\\d+)/smart-devices"),
            DEVICE = Pattern.compile(UNIT + "bookings/(\\d+)/smart-devices/(\\d+)(?:/(start|stop|wakeup|refresh))?");
    static final ZoneId ZONE = ZoneId.of("Asia/Singapore");
    static final int[][] SLOT_HOURS = {{9, 11}, {11, 13}, {14, 16}, {16, 18}, {19, 21}};
    final List<JsonObject> facilities = new ArrayList<>();
    final List<JsonObject> bookings = new ArrayList<>();            // + condoUnitId (internal)
    final Map<Long, List<JsonObject>> devices = new HashMap<>();   // by facility id
    static final String TRUST = "condo/api/condos/(\\d+)/condo-units/(\\d+)/residents/(\\d+)/";
    static final Pattern RENEW = Pattern.compile("condo/api/authentications/(\\d+)/device/renew"),
            CHECK = Pattern.compile(TRUST + "trusted-device-requests/associate-check"),
            REQUEST_CODE = Pattern.compile(TRUST + "trusted-device-requests/request-code"),
            TRUSTED = Pattern.compile(TRUST + "trusted-devices");
    final Map<String, String> deviceSessions = new HashMap<>();     // login session id -> device session id
    final List<JsonObject> codeRequests = new ArrayList<>();        // + accountId (internal)
    final List<JsonObject> trustedDevices = new ArrayList<>();      // + accountId (internal)

    WalletRoutes(CondoBackend b) {
        this.b = b;
        long day = 86_400_000L, now = System.currentTimeMillis();
        invoice(CondoBackend.SEED_UNIT_ID, "Maintenance Fee", 120.0, now - 20 * day, now + 10 * day);
        invoice(CondoBackend.SEED_UNIT_ID, "Sinking Fund", 45.5, now - 20 * day, now + 10 * day);
        JsonObject room = facility("Function Room", 200.0, 50.0);
        facility("BBQ Pit", 50.0, 0.0);
        facility("Tennis Court", 0.0, 0.0);
        devices.put(room.get("id").getAsLong(), new ArrayList<>(List.of(b.obj("id", b.nextId++, "deviceId", "fr-light-1", "vendor", "GENERIC",
                "deviceType", "SWITCH", "name", "Function Room Lights", "data", "{\"status\":\"off\"}", "updatedDate", now, "deviceEvents", new JsonArray()))));
    }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) throws IOException {
        Matcher x;
        if ((x = SUMMARY.matcher(p)).matches() && m.equals("GET")) return b.ok(b.single(summary(resident(ex, x).unitId)));
        if ((x = TOP_UP.matcher(p)).matches() && m.equals("POST")) return b.ok(b.single(topUp(resident(ex, x).unitId, ex)));
        if ((x = PAY.matcher(p)).matches() && m.equals("PUT")) return b.ok(b.single(pay(resident(ex, x).unitId, x.group(4), CondoBackend.body(ex))));
        if ((x = TX_ONE.matcher(p)).matches() && m.equals("GET")) return b.ok(b.single(find(transactions, unit(ex, x), x.group(3), "Transaction")));
        if ((x = TX.matcher(p)).matches() && m.equals("GET")) {
            long unit = unit(ex, x);
            long from = q.containsKey("from") ? Long.parseLong(q.get("from")) : Long.MIN_VALUE;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : transactions)
                if (t.get("condoUnitId").getAsLong() == unit && t.get("createdDate").getAsLong() >= from) out.add(0, t);
            return b.ok(q.containsKey("from") ? b.paged(out, Map.of("size", String.valueOf(Math.max(1, out.size())))) : paged(out, q));
        }
        if ((x = INVOICE.matcher(p)).matches() && m.equals("GET")) return b.ok(b.single(find(invoices, unit(ex, x), x.group(3), "Invoice")));
        if ((x = INVOICES.matcher(p)).matches() && m.equals("GET")) {
            long unit = unit(ex, x);
            boolean pending = Boolean.parseBoolean(q.get("isPendingPayment"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : invoices)
                if (i.get("condoUnitId").getAsLong() == unit && (i.get("invoiceClosedDate").getAsLong() == 0) == pending) out.add(i);
            return b.ok(paged(out, q));
        }
        if ((x = RENEW.matcher(p)).matches() && m.equals("PUT")) return renew(ex, x.group(1));
        if ((x = CHECK.matcher(p)).matches() && m.equals("GET")) {
            CondoBackend.Session s = b.session(ex);
            resident(ex, x);
            if (!deviceSessions.containsKey(b.sessionId(ex, true))) throw new CondoBackend.Fail(406, "Device session not authenticated");
            if (trusted(s.accountId, s.installationId) == null) throw new CondoBackend.Fail(400, "Device not associated");
            return b.ok(b.obj("message", "Device is trusted"));
        }
        if ((x = REQUEST_CODE.matcher(p)).matches() && m.equals("POST")) {
            CondoBackend.Session s = b.session(ex);
            resident(ex, x);
            String inst = CondoBackend.req(CondoBackend.body(ex), "installationId");
            if (!inst.equals(s.installationId)) throw new CondoBackend.Fail(422, "Not this session's device");
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) code.append((char) ('A' + b.rnd.nextInt(26)));
            JsonObject r = b.obj("id", b.nextId++, "associationCode", code.toString(), "installationId", inst, "accountId", s.accountId);
            codeRequests.add(r);
            return b.ok(b.single(r));
        }
        if ((x = TRUSTED.matcher(p)).matches() && m.equals("POST")) {
            CondoBackend.Session s = b.session(ex);
            resident(ex, x);
            JsonObject body = CondoBackend.body(ex);
            String code = CondoBackend.opt(body, "associationCode");
            JsonObject r = codeRequests.stream().filter(c -> c.get("accountId").getAsLong() == s.accountId && c.get("associationCode").getAsString().equals(code))
                    .findFirst().orElseThrow(() -> new CondoBackend.Fail(422, "Invalid association code"));
            codeRequests.remove(r);
            JsonObject d = b.obj("id", b.nextId++, "installationId", r.get("installationId"), "displayName", CondoBackend.opt(body, "displayName"),
                    "modelName", CondoBackend.opt(body, "modelName"), "modelNumber", CondoBackend.opt(body, "modelNumber"), "accountId", s.accountId);
            trustedDevices.add(d);
            return b.ok(b.single(d));
        }
        if ((x = FACILITIES.matcher(p)).matches() && m.equals("GET")) { b.session(ex); return b.ok(b.paged(facilities, Map.of("size", "100"))); }
        if ((x = FACILITY.matcher(p)).matches() && m.equals("GET")) { b.session(ex); return b.ok(b.single(facility(x.group(2)))); }
        if ((x = SLOTS.matcher(p)).matches() && m.equals("GET")) {
            b.session(ex);
            return b.ok(b.paged(slots(facility(x.group(2)), Long.parseLong(q.get("from")), Long.parseLong(q.get("to"))), Map.of("size", "1000")));
        }
        if ((x = DAYS.matcher(p)).matches() && m.equals("GET")) {
            b.session(ex);
            return b.ok(b.paged(days(facility(x.group(2)), Long.parseLong(q.get("from")), Long.parseLong(q.get("to"))), Map.of("size", "1000")));
        }
        if ((x = BOOKINGS.matcher(p)).matches() && m.equals("POST")) return b.ok(b.single(book(unit(ex, x), CondoBackend.body(ex), x.group(3) != null)));
        if ((x = BOOKINGS.matcher(p)).matches() && x.group(3) == null && m.equals("GET")) {
            long unit = unit(ex, x), now = System.currentTimeMillis();
            boolean active = Boolean.parseBoolean(q.get("isActive"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : bookings)
                if (k.get("condoUnitId").getAsLong() == unit && (!"Cancelled".equals(k.get("status").getAsString()) && k.get("to").getAsLong() > now) == active)
                    out.add(view(k));
            out.sort(Comparator.comparingLong(k -> k.get("from").getAsLong()));
            return b.ok(b.paged(out, Map.of("size", "1000")));
        }
        if ((x = BOOKING.matcher(p)).matches() && m.equals("GET")) return b.ok(b.single(view(find(bookings, unit(ex, x), x.group(3), "Booking"))));
        if ((x = CANCEL.matcher(p)).matches() && m.equals("PUT")) return b.ok(b.single(cancel(find(bookings, unit(ex, x), x.group(3), "Booking"))));
        if ((x = DEVICES.matcher(p)).matches() && m.equals("GET")) {
            JsonObject k = find(bookings, unit(ex, x), x.group(3), "Booking");
            return b.ok(b.paged(devices.getOrDefault(k.getAsJsonObject("facility").get("id").getAsLong(), List.of()), Map.of("size", "100")));
        }
        if ((x = DEVICE.matcher(p)).matches()) {
            JsonObject k = view(find(bookings, unit(ex, x), x.group(3), "Booking"));
            if (!k.get("smartControlEnabled").getAsBoolean()) throw new CondoBackend.Fail(403, "Devices can be controlled only during the booking");
            for (JsonObject d : devices.getOrDefault(k.getAsJsonObject("facility").get("id").getAsLong(), List.of()))
                if (d.get("id").getAsString().equals(x.group(4)))
                    return b.modules.stream().filter(SmartHomeRoutes.class::isInstance).map(SmartHomeRoutes.class::cast).findFirst().get().control(m, d, x.group(5), ex);
            throw new CondoBackend.Fail(404, "Device not found: " + x.group(4));
        }
        return null;
    }

    // ---- device trust ------------------------------------------------------------------------

    Object[] renew(HttpExchange ex, String authenticationId) {
        CondoBackend.Account a = b.self(b.session(ex), authenticationId);
        if (a.unitId == null || "NONE".equals(b.units.get(a.unitId).authMethod)) throw new CondoBackend.Fail(462, "Device trust is not required");
        String sid = UUID.randomUUID().toString();
        deviceSessions.put(b.sessionId(ex, true), sid);
        JsonObject info = b.obj("id", b.nextId++, "installationId", b.session(ex).installationId, "drarezaSessionId", sid, "devicePlatform", "ANDROID");
        return b.ok(b.obj("entity", info, "lastRenewTime", System.currentTimeMillis()));
    }

    JsonObject trusted(long accountId, String installationId) {
        for (JsonObject d : trustedDevices)
            if (d.get("accountId").getAsLong() == accountId && d.get("installationId").getAsString().equals(installationId)) return d;
        return null;
    }

    // ---- booking -----------------------------------------------------------------------------

    JsonObject facility(String name, double deposit, double fee) {
        JsonObject f = b.obj("id", b.nextId++, "name", name, "imagePath", null, "iconPath", null, "deposit", deposit, "usageFee", fee,
                "facilityGroup", b.obj("termsAndConditions", "https://portal.residence.example/terms/facilities"));
        facilities.add(f);
        return f;
    }

    JsonObject facility(String id) {
        for (JsonObject f : facilities) if (f.get("id").getAsString().equals(id)) return f;
        throw new CondoBackend.Fail(404, "Facility not found: " + id);
    }

    boolean taken(JsonObject f, long from) {
        for (JsonObject k : bookings)
            if (k.getAsJsonObject("facility").get("id").equals(f.get("id")) && k.get("from").getAsLong() == from && !"Cancelled".equals(k.get("status").getAsString()))
                return true;
        return false;
    }

    /** The facility's slots starting within [from, to]: available when free and not yet begun. */
    List<JsonObject> slots(JsonObject f, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
        for (LocalDate d = day(from); !d.isAfter(day(to)); d = d.plusDays(1))
            for (int i = 0; i < SLOT_HOURS.length; i++) {
                ZonedDateTime s = d.atTime(SLOT_HOURS[i][0], 0).atZone(ZONE), e = d.atTime(SLOT_HOURS[i][1], 0).atZone(ZONE);
                long start = s.toInstant().toEpochMilli();
                if (start < from || start > to) continue;
                out.add(b.obj("from", start, "to", e.toInstant().toEpochMilli(), "available", start > now && !taken(f, start),
                        "timeSlotConfigId", i + 1, "name", hm.format(s) + " - " + hm.format(e), "slotDuration", 2 * 3_600_000L));
            }
        return out;
    }

    List<JsonObject> days(JsonObject f, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = day(from); !d.isAfter(day(to)); d = d.plusDays(1)) {
            long start = d.atStartOfDay(ZONE).toInstant().toEpochMilli();
            List<JsonObject> s = slots(f, start, start + 86_399_999L);
            boolean free = s.stream().anyMatch(t -> t.get("available").getAsBoolean());
            boolean full = s.stream().allMatch(t -> taken(f, t.get("from").getAsLong()));
            out.add(b.obj("date", start, "available", free, "fullyBooked", full));
        }
        return out;
    }

    static LocalDate day(long millis) { return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate(); }

    /** Body: {"bookedBy", "from", "to", "facility":{"id"}}. A trial checks it all and books nothing. */
    JsonObject book(long unitId, JsonObject body, boolean trial) {
        JsonObject f = facility(body.has("facility") && body.get("facility").isJsonObject() ? CondoBackend.req(body.getAsJsonObject("facility"), "id") : "0");
        long from, to;
        try { from = Long.parseLong(CondoBackend.req(body, "from")); to = Long.parseLong(CondoBackend.req(body, "to")); }
        catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "Bad from or to"); }
        JsonObject slot = slots(f, from, from).stream().filter(t -> t.get("to").getAsLong() == to).findFirst()
                .orElseThrow(() -> new CondoBackend.Fail(422, "No such time slot"));
        if (!slot.get("available").getAsBoolean()) throw new CondoBackend.Fail(422, "The time slot is not available");
        double deposit = f.get("deposit").getAsDouble(), fee = f.get("usageFee").getAsDouble();
        Wallet w = wallet(unitId);
        if (deposit + fee > w.deposit + 0.005) throw new CondoBackend.Fail(422, "Insufficient wallet balance");
        long id = trial ? 0 : b.nextId++;
        JsonObject k = b.obj("id", id, "requestNo", trial ? null : "BK" + id, "from", from, "to", to, "status", "Confirmed",
                "facility", f, "bookedBy", CondoBackend.opt(body, "bookedBy"), "cancellable", true, "condoUnitId", unitId);
        if (trial) return view(k);
        bookings.add(k);
        if (deposit + fee > 0) {
            w.deposit = round(w.deposit - deposit - fee);
            w.onHold = round(w.onHold + deposit);
            JsonObject t = tx(unitId, b.nextId++, "BOOKING_DEPOSIT", "Facility Booking Deposit", "CREDIT", "Approved", deposit + fee, 0);
            t.add("facility", b.obj("name", f.get("name"), "deposit", deposit, "usageFee", fee > 0 ? String.valueOf(fee) : null));
            t.addProperty("bookingNo", k.get("requestNo").getAsString());
        }
        return view(k);
    }

    /** Cancels an upcoming booking: the deposit leaves hold and the fee comes back to the wallet. */
    JsonObject cancel(JsonObject k) {
        if ("Cancelled".equals(k.get("status").getAsString()) || k.get("from").getAsLong() <= System.currentTimeMillis())
            throw new CondoBackend.Fail(422, "Only an upcoming booking can be cancelled");
        k.addProperty("status", "Cancelled");
        long unitId = k.get("condoUnitId").getAsLong();
        JsonObject f = k.getAsJsonObject("facility");
        double deposit = f.get("deposit").getAsDouble(), fee = f.get("usageFee").getAsDouble();
        Wallet w = wallet(unitId);
        if (deposit > 0) {
            w.onHold = round(w.onHold - deposit); w.deposit = round(w.deposit + deposit);
            tx(unitId, b.nextId++, "DEPOSIT_RELEASE", "Deposit Release", "DEBIT", "Approved", deposit, 0).addProperty("bookingNo", k.get("requestNo").getAsString());
        }
        if (fee > 0) {
            w.deposit = round(w.deposit + fee);
            tx(unitId, b.nextId++, "REFUND", "Refund", "DEBIT", "Approved", fee, 0).addProperty("remark", "Booking " + k.get("requestNo").getAsString() + " cancelled");
        }
        return view(k);
    }

    /** The booking as the app reads it: cancellable while upcoming, its devices usable while it runs. */
    JsonObject view(JsonObject k) {
        long now = System.currentTimeMillis(), from = k.get("from").getAsLong(), to = k.get("to").getAsLong();
        boolean live = !"Cancelled".equals(k.get("status").getAsString());
        k.addProperty("cancellable", live && from > now);
        k.addProperty("smartControlEnabled", live && from - 15 * 60_000L <= now && now <= to);
        return k;
    }

    /** Credits every pending top-up of the unit to its balance, as the condo's office does. Returns the count settled. */
    int settleTopUps(long unitId) {
        int n = 0;
        for (JsonObject t : transactions)
            if (t.get("condoUnitId").getAsLong() == unitId && "Pending".equals(t.get("depositTransactionStatusDesc").getAsString())
                    && "TOP_UP".equals(t.get("transactionType").getAsString())) {
                double amount = t.get("pendingTransactionAmount").getAsDouble();
                Wallet w = wallet(unitId);
                w.pending -= amount; w.deposit += amount;
                t.addProperty("transactionAmount", amount);
                t.addProperty("depositTransactionStatusDesc", "Approved");
                n++;
            }
        return n;
    }

    // ---- wallet ------------------------------------------------------------------------------

    Wallet wallet(long unitId) { return wallets.computeIfAbsent(unitId, k -> new Wallet()); }

    JsonObject summary(long unitId) {
        Wallet w = wallet(unitId);
        JsonArray methods = new JsonArray();
        methods.add(b.obj("type", "PAY_NOW", "name", "PayNow", "qrCode", null, "accountNo", "201900001K"));
        methods.add(b.obj("type", "TELEGRAPHIC_TRANSFER", "name", "Bank transfer", "bankPayee", "MCST Residence",
                "bankName", "Example Bank", "accountType", "Current", "accountNo", "123-456789-0", "bankSwiftCode", "EXBKSGSG",
                "bankCode", "7999", "bankBranchCode", "001"));
        return b.obj("deposit", round(w.deposit), "pendingDeposit", round(w.pending), "onHoldAmount", round(w.onHold), "paymentMethods", methods);
    }

    /** Multipart form: transactionAmount, paymentType, uploadfiles (the proof). The top-up stays pending. */
    JsonObject topUp(long unitId, HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>(); Map<String, String> names = new HashMap<>();
        multipart(ex, parts, names);
        double amount;
        try { amount = Double.parseDouble(new String(parts.getOrDefault("transactionAmount", new byte[0]), StandardCharsets.UTF_8).trim()); }
        catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "Missing field: transactionAmount"); }
        if (!(amount > 0)) throw new CondoBackend.Fail(422, "The amount must be more than 0");
        if (!parts.containsKey("uploadfiles")) throw new CondoBackend.Fail(400, "Missing file: uploadfiles");
        long id = b.nextId++;
        String file = id + "-" + names.get("uploadfiles").replaceAll("[^\\w.-]", "_");
        wallet(unitId).pending += amount;
        String type = parts.containsKey("paymentType") ? new String(parts.get("paymentType"), StandardCharsets.UTF_8) : "PAY_NOW";
        JsonObject t = tx(unitId, id, "TOP_UP", "Wallet Top-Up", "DEBIT", "Pending", 0, amount);
        t.addProperty("description", type);
        JsonArray att = new JsonArray();
        b.files.put(file, parts.get("uploadfiles"));
        String url = b.baseUrl() + "files/" + file;
        att.add(b.obj("id", b.nextId++, "attachmentType", "PAYMENT_PROOF", "filePath", url, "fullFilePath", url));
        t.add("attachments", att);
        return t;
    }

    /** Body: {"paymentAmount", "paymentType":"WALLET"}. Answers the invoice with its new transaction last. */
    JsonObject pay(long unitId, String invoiceId, JsonObject body) {
        JsonObject inv = find(invoices, unitId, invoiceId, "Invoice");
        if (!"WALLET".equals(CondoBackend.opt(body, "paymentType"))) throw new CondoBackend.Fail(422, "Unsupported payment type");
        double amount;
        try { amount = Double.parseDouble(CondoBackend.req(body, "paymentAmount")); }
        catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "Bad paymentAmount"); }
        double outstanding = inv.get("outstandingAmount").getAsDouble();
        Wallet w = wallet(unitId);
        if (inv.get("invoiceClosedDate").getAsLong() != 0) throw new CondoBackend.Fail(422, "Invoice is already paid");
        if (!(amount > 0)) throw new CondoBackend.Fail(422, "The amount must be more than 0");
        if (amount > outstanding + 0.005) throw new CondoBackend.Fail(422, "The amount is more than the outstanding amount");
        if (amount > w.deposit + 0.005) throw new CondoBackend.Fail(422, "Insufficient wallet balance");
        w.deposit = round(w.deposit - amount);
        double left = round(outstanding - amount);
        inv.addProperty("outstandingAmount", left);
        if (left == 0) {
            inv.addProperty("invoiceClosedDate", System.currentTimeMillis());
            inv.addProperty("statusDesc", "Paid");
        } else inv.addProperty("statusDesc", "Partially Paid");
        JsonObject t = tx(unitId, b.nextId++, "BILL_PAYMENT", "Bill Payment", "CREDIT", "Approved", amount, 0);
        t.add("invoice", b.obj("invoiceAmount", inv.get("invoiceAmount"), "createdDate", inv.get("billingDate"),
                "dueDate", inv.get("dueDate"), "typeDesc", inv.get("typeDesc"), "outstandingAmount", left));
        inv.getAsJsonArray("transactions").add(t);
        return inv;
    }

    JsonObject tx(long unitId, long id, String type, String typeDesc, String entry, String status, double amount, double pending) {
        JsonObject t = b.obj("id", id, "transactionNo", "TX" + id, "createdDate", System.currentTimeMillis(), "transactionType", type,
                "transactionTypeDesc", typeDesc, "entryType", entry, "depositTransactionStatusDesc", status,
                "transactionAmount", amount, "pendingTransactionAmount", pending, "attachments", new JsonArray(), "condoUnitId", unitId);
        transactions.add(t);
        return t;
    }

    void invoice(long unitId, String type, double amount, long billed, long due) {
        long id = b.nextId++;
        invoices.add(b.obj("id", id, "invoiceNo", "INV" + id, "typeDesc", type, "statusDesc", "Outstanding", "billingDate", billed,
                "createdDate", billed, "dueDate", due, "invoiceAmount", amount, "outstandingAmount", amount, "invoiceClosedDate", 0,
                "manualPaymentDate", 0, "attachments", new JsonArray(), "transactions", new JsonArray(), "condoUnitId", unitId));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /**
     * The session's account must live in the unit of the path (groups 1, 2) and be the resident of group 3. The condo
     * segment is not matched against the seeded condo: the app's wallet and booking configs carry the real condo's id
     * (17) where the stand-in's condo is 1; the session and the unit decide.
     */
    CondoBackend.Account resident(HttpExchange ex, Matcher x) {
        unit(ex, x);
        return b.self(b.session(ex), x.group(3));
    }

    long unit(HttpExchange ex, Matcher x) {
        CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
        Long.parseLong(x.group(1));
        CondoBackend.Unit u = b.unit(x.group(2));
        if (a.unitId == null || a.unitId != u.id) throw new CondoBackend.Fail(403, "Not a resident of this unit");
        return u.id;
    }

    JsonObject find(List<JsonObject> all, long unitId, String id, String what) {
        for (JsonObject o : all)
            if (o.get("condoUnitId").getAsLong() == unitId && o.get("id").getAsString().equals(id)) return o;
        throw new CondoBackend.Fail(404, what + " not found: " + id);
    }

    /** CondoBackend.paged with pages counted from 1. */
    JsonObject paged(List<JsonObject> all, Map<String, String> q) {
        Map<String, String> q0 = new HashMap<>(q);
        try { q0.put("page", String.valueOf(Integer.parseInt(q.getOrDefault("page", "1")) - 1)); }
        catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "Bad page or size"); }
        return b.paged(all, q0);
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** A multipart/form-data body into parts by field name (and the file names given). */
    static void multipart(HttpExchange ex, Map<String, byte[]> parts, Map<String, String> names) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!ct.startsWith("multipart/") || !bm.find()) throw new CondoBackend.Fail(400, "Request body must be multipart/form-data");
        byte[] body = ex.getRequestBody().readAllBytes(), delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                parts.put(n.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                if (f.find()) names.put(n.group(1), f.group(1));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] s, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (a[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }
}
