// Part of the condo backend stand-in (see CondoBackend): the endpoints of the wallet, facility booking and device trust (resi_wallet, resi_booking, drareza).
//
// Wallet: each unit has a balance ("deposit"), top-ups waiting for the office ("pendingDeposit") and amounts held for
// bookings ("onHoldAmount"), a list of deposit transactions and its invoices. A new unit starts unpaid: balance 0, its
// invoices outstanding. A top-up the app sends (proof of a transfer) stays pending: the condo's office settles it
// outside the app (settleTopUps, for tests). Paying an invoice from the wallet takes the amount off the balance and off
// the invoice, and refuses an amount that is not positive, more than the invoice's outstanding amount or more than the
// balance. Entry types as the app reads them: "DEBIT" adds to the wallet, "CREDIT" takes from it.
// Listings page from 1 (the app's list screens ask for page 1 first).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
            PAY = Pattern.compile(RES + "invoices/(\\d+)/pay");

    WalletRoutes(CondoBackend b) {
        this.b = b;
        long day = 86_400_000L, now = System.currentTimeMillis();
        invoice(CondoBackend.SEED_UNIT_ID, "Maintenance Fee", 120.0, now - 20 * day, now + 10 * day);
        invoice(CondoBackend.SEED_UNIT_ID, "Sinking Fund", 45.5, now - 20 * day, now + 10 * day);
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
        return null;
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
        att.add(b.obj("id", b.nextId++, "attachmentType", "PAYMENT_PROOF", "filePath", "files/" + file, "fullFilePath", "files/" + file));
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

    /** The session's account must live in the unit of the path (groups 1, 2) and be the resident of group 3. */
    CondoBackend.Account resident(HttpExchange ex, Matcher x) {
        unit(ex, x);
        return b.self(b.session(ex), x.group(3));
    }

    long unit(HttpExchange ex, Matcher x) {
        CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
        long condo = b.condo(x.group(1));
        CondoBackend.Unit u = b.unit(x.group(2));
        if (u.condoId != condo || a.unitId == null || a.unitId != u.id) throw new CondoBackend.Fail(403, "Not a resident of this unit");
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
