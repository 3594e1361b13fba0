// Part of the condo backend stand-in (see CondoBackend): the endpoints of the residential screens and push messages (dashboard, community, notifications, feedback, handbook, ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

final class ResidentialRoutes implements CondoBackend.Routes {
    static final long DAY = 24 * 3600_000L;

    private final CondoBackend b;
    /** Messages sent to units (newest last), and who has read which. */
    final List<JsonObject> messages = new ArrayList<>();
    final Map<Long, Set<Long>> readBy = new HashMap<>();
    final Map<Long, String> deviceTokens = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();      // + condoId
    final List<JsonObject> categories = new ArrayList<>();   // + blockCode
    final List<JsonObject> documents = new ArrayList<>();    // + categoryId
    final List<JsonObject> seasonParkings = new ArrayList<>(); // + accountId
    /** Code lists by name: the season-parking application types, and each type's terms page. */
    final Map<String, List<JsonObject>> systemData = new HashMap<>();
    /** Minutes a unit's visitor passes stay valid (default 30, 5 to 120), and the passes issued. */
    final Map<Long, Long> passMinutes = new HashMap<>();
    final List<JsonObject> visitorPasses = new ArrayList<>(); // + unitId
    static final long PASS_MIN = 5, PASS_MAX = 120, PASS_DEFAULT = 30;
    /** Key collections (+ unitId): PENDING_BOOKING until a time slot is booked (PENDING_COLLECTION), back when cancelled. */
    final List<JsonObject> keyCollections = new ArrayList<>();
    /** Key-collection slots: hourly from 09:00 to 17:00 on the 14 days after today. */
    static final int SLOT_FIRST_HOUR = 9, SLOT_LAST_HOUR = 17, COLLECTION_DAYS = 14;

    ResidentialRoutes(CondoBackend b) {
        this.b = b;
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 25; i++)
            send(CondoBackend.SEED_UNIT_ID, "Notice " + i, "Details of notice " + i + ".", now - (25 - i) * DAY);
        seasonParkings.add(b.obj("id", b.nextId++, "requestNo", "SP-0001", "status", "APPROVED", "statusDesc", "Approved",
                "residentName", "Alex Resident", "vehicleType", "Car", "vehicleNo", "SGX1234A", "iuNumber", "1234567890",
                "applicationType", "NEW", "cancellableByResident", false, "accountId", CondoBackend.SEED_ACCOUNT_ID));
        keyCollections.add(b.obj("id", b.nextId++, "status", "PENDING_BOOKING", "from", 0, "to", 0, "unitId", CondoBackend.SEED_UNIT_ID));
        b.addConfig("KEY_COLLECTION_AUTHORIZATION_FORM_INDIVIDUAL", "https://residence.example/portal/key-collection-individual.pdf", false);
        b.addConfig("KEY_COLLECTION_AUTHORIZATION_FORM_COMPANY", "https://residence.example/portal/key-collection-company.pdf", false);
        reports.add(report(CondoBackend.SEED_USERNAME, "Plumbing", "Kitchen tap leaks", "CLOSED", "Washer replaced", now - 20 * DAY));
        reports.add(report(CondoBackend.SEED_USERNAME, "Lift", "Lift B makes a noise", "OPEN", "", now - 2 * DAY));
        systemData.put("SEASON_CARPARK_REQUEST_APPLICATION_TYPE", List.of(b.obj("code", "SEASON_PARKING_TNC_NEW", "value", "NEW"),
                b.obj("code", "SEASON_PARKING_TNC_RENEWAL", "value", "RENEWAL")));
        systemData.put("SEASON_PARKING_TNC_NEW", List.of(b.obj("code", "URL", "value", "https://residence.example/portal/season-parking-new-terms")));
        systemData.put("SEASON_PARKING_TNC_RENEWAL", List.of(b.obj("code", "URL", "value", "https://residence.example/portal/season-parking-renewal-terms")));
        b.addConfig("FAULT_REPORT_SUBJECT", "Plumbing,Electrical,Lift,Common area", false);
        String[] names = {"Circulars", "House rules", "Renovation guide"};
        for (String n : names) {
            long id = b.nextId++;
            categories.add(b.obj("id", id, "name", n, "sequenceOrder", categories.size() + 1,
                    "acceptableContentTypes", "application/pdf", "blockCode", CondoBackend.SEED_BLOCK_CODE));
            documents.add(b.obj("id", b.nextId++, "caption", n + " 2026", "description", n + " for residents",
                    "filePath", "files/" + id + ".pdf", "thumbnailPath", "", "fileType", "PDF", "externalUrl", "",
                    "categoryId", id));
        }
    }

    /** A seeded report with a reported photo, and for a closed one the rectified photo too. */
    JsonObject report(String user, String subject, String text, String status, String remarks, long at) {
        long id = b.nextId++;
        JsonArray photos = new JsonArray();
        photos.add(b.obj("id", 1, "filePath", "files/" + id + "/1", "attachmentType", "REPORTED"));
        b.files.put(id + "/1", png(0xC0A080));
        if (status.equals("CLOSED")) photos.add(b.obj("id", 2, "filePath", "files/" + id + "/2", "attachmentType", "RECTIFIED"));
        if (status.equals("CLOSED")) b.files.put(id + "/2", png(0x80A0C0));
        return b.obj("id", id, "serialNo", String.format("FR-%05d", id), "status", status,
                "statusDesc", status.equals("CLOSED") ? "Closed" : "Open", "faultReportRemark", null, "remarks", remarks,
                "subject", subject, "description", text, "userId", user, "condoUnitId", "" + CondoBackend.SEED_UNIT_ID,
                "blockNo", CondoBackend.SEED_BLOCK_CODE, "unitNo", CondoBackend.SEED_UNIT_NO, "location", "PARKPLACE",
                "submittedBy", "primary", "contactNumber", "", "createdDate", at, "assignedDate", 0, "assigneeId", "",
                "condoId", CondoBackend.SEED_CONDO_ID, "attachments", photos);
    }

    /** A seeded photo: a small PNG of one colour. */
    static byte[] png(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(image, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** A report as answered: its photos at their addresses on this server (where CondoBackend serves files/). */
    JsonObject withUrls(JsonObject r) {
        JsonObject v = r.deepCopy();
        for (JsonElement a : v.getAsJsonArray("attachments"))
            a.getAsJsonObject().addProperty("filePath", b.baseUrl() + a.getAsJsonObject().get("filePath").getAsString());
        return v;
    }

    /** A booking or an invite as an upcoming activity; its id opens it. */
    JsonObject activity(JsonObject o, String type, JsonElement name) {
        return b.obj("id", o.get("id"), "activityType", type, "activityDate", o.get("from"), "activityName", name, "imageID", 0);
    }

    /** A message to a unit, as the condo's office sends it. */
    JsonObject send(long unitId, String subject, String text, long at) {
        JsonObject m = b.obj("id", b.nextId++, "subject", subject, "message", text, "createdDate", at,
                "createdBy", "office", "pushMessageType", "ANNOUNCEMENT", "hidden", false, "isHtml", false,
                "targetCondoId", CondoBackend.SEED_CONDO_ID);
        m.addProperty("unitId", unitId);
        messages.add(m);
        return m;
    }

    static final Pattern
            MESSAGES = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/messages(?:/(\\d+|acknowledge))?"),
            TOKEN = Pattern.compile("api/authentications/(\\d+)/device-token"),
            UPCOMING = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/upcoming-activities"),
            REPORTS = Pattern.compile("api/condos/(\\d+)/fault-reports(?:/(\\d+))?"),
            PARKINGS = Pattern.compile("api/condos/(\\d+)/resident-accounts/(\\d+)/season-parkings(?:/(\\d+)(/cancel)?)?"),
            SYSTEM_DATA = Pattern.compile("api/condos/(\\d+)/system-data/([^/]+)"),
            PASSES = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/visitor-passes"),
            VALIDITY = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/visitor-pass-validity"),
            CONFIGS = Pattern.compile("api/condos/(\\d+)/system-configurations"),
            KEYS = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/key-collections(?:/(\\d+)(/cancel)?)?"),
            KEY_DAYS = Pattern.compile("api/condos/(\\d+)/key-collections/(\\d+)/(collection-dates|time-slots)"),
            HANDBOOK = Pattern.compile("api/condos/(\\d+)/blocks/([^/]+)/handbook-categories(?:/(\\d+)/documents)?");

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) throws IOException {
        Matcher x;
        if ((x = MESSAGES.matcher(p)).matches()) {
            b.condo(x.group(1));
            CondoBackend.Account a = own(ex, x.group(2));
            if (x.group(3) == null && m.equals("GET")) return b.ok(messages(a, q));
            if ("acknowledge".equals(x.group(3)) && m.equals("PUT")) return b.ok(acknowledge(a, CondoBackend.body(ex)));
            if (x.group(3) != null && m.equals("PUT")) return b.ok(b.single(read(a, Long.parseLong(x.group(3)))));
        }
        if ((x = TOKEN.matcher(p)).matches() && m.equals("PUT")) {
            CondoBackend.Account a = b.self(b.session(ex), x.group(1));
            String token = CondoBackend.req(CondoBackend.body(ex), "deviceToken");
            deviceTokens.put(a.id, token);
            return b.ok(b.obj("id", a.id, "deviceToken", token));
        }
        if ((x = UPCOMING.matcher(p)).matches() && m.equals("GET")) {
            b.condo(x.group(1));
            long unit = own(ex, x.group(2)).unitId, now = System.currentTimeMillis();
            List<JsonObject> out = new ArrayList<>();
            for (CondoBackend.Routes r : b.modules) {
                if (r instanceof WalletRoutes)
                    for (JsonObject k : ((WalletRoutes) r).bookings)
                        if (k.get("condoUnitId").getAsLong() == unit && !"Cancelled".equals(k.get("status").getAsString()) && k.get("from").getAsLong() > now)
                            out.add(activity(k, "FACILITY_BOOKING", k.getAsJsonObject("facility").get("name")));
                if (r instanceof VisitorRoutes)
                    for (JsonElement e : ((VisitorRoutes) r).list(unit, true)) out.add(activity(e.getAsJsonObject(), "INVITE_EVENT", e.getAsJsonObject().get("name")));
            }
            out.sort(Comparator.comparingLong(e -> e.get("activityDate").getAsLong()));
            return b.ok(b.paged(out, q));
        }
        if ((x = REPORTS.matcher(p)).matches()) {
            long condo = b.condo(x.group(1));
            CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
            if (x.group(2) != null && m.equals("GET")) return b.ok(b.single(withUrls(report(a, Long.parseLong(x.group(2))))));
            if (x.group(2) == null && m.equals("GET")) {
                boolean active = !"false".equalsIgnoreCase(q.get("active"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : reports)
                    if (r.get("condoId").getAsLong() == condo && r.get("userId").getAsString().equals(a.username)
                            && active != "CLOSED".equals(r.get("status").getAsString())) out.add(withUrls(r));
                Collections.reverse(out);
                return b.ok(b.paged(out, q));
            }
            if (x.group(2) == null && m.equals("POST")) return b.ok(b.obj("entity", withUrls(newReport(condo, a, ex))));
        }
        if ((x = PARKINGS.matcher(p)).matches()) {
            b.condo(x.group(1));
            CondoBackend.Account a = b.self(b.session(ex), x.group(2));
            if (x.group(3) == null && m.equals("GET")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : seasonParkings) if (s.get("accountId").getAsLong() == a.id) out.add(s);
                return b.ok(b.paged(out, q));
            }
            if (x.group(3) == null && m.equals("POST")) {
                JsonObject s = b.obj("id", b.nextId++, "status", "PENDING", "statusDesc", "Pending approval",
                        "cancellableByResident", true, "accountId", a.id);
                s.addProperty("requestNo", String.format("SP-%04d", s.get("id").getAsLong()));
                fillApplication(s, ex);
                seasonParkings.add(s);
                return b.ok(b.single(s));
            }
            JsonObject s = null;
            for (JsonObject e : seasonParkings)
                if (e.get("id").getAsLong() == Long.parseLong(x.group(3)) && e.get("accountId").getAsLong() == a.id) s = e;
            if (s == null) throw new CondoBackend.Fail(404, "Season parking not found: " + x.group(3));
            if (x.group(4) == null && m.equals("GET")) return b.ok(b.single(s));
            if (!s.get("cancellableByResident").getAsBoolean()) throw new CondoBackend.Fail(409, "This application can no longer be changed");
            if (x.group(4) == null && m.equals("PUT")) { fillApplication(s, ex); return b.ok(b.single(s)); }
            if (x.group(4) != null && m.equals("PUT")) {
                CondoBackend.body(ex);
                s.addProperty("status", "CANCELLED"); s.addProperty("statusDesc", "Cancelled");
                s.addProperty("cancellableByResident", false);
                return b.ok(b.single(s));
            }
        }
        if ((x = SYSTEM_DATA.matcher(p)).matches() && m.equals("GET")) {
            b.condo(x.group(1));
            b.session(ex);
            List<JsonObject> out = systemData.get(x.group(2));
            if (out == null) throw new CondoBackend.Fail(404, "System data not found: " + x.group(2));
            return b.ok(b.paged(out, q));
        }
        if ((x = PASSES.matcher(p)).matches() && m.equals("POST")) {
            b.condo(x.group(1));
            long unit = own(ex, x.group(2)).unitId;
            byte[] code = new byte[12];
            b.rnd.nextBytes(code);
            JsonObject pass = b.obj("qrCode", "VP-" + unit + "-" + HexFormat.of().formatHex(code),
                    "validTo", System.currentTimeMillis() + passMinutes.getOrDefault(unit, PASS_DEFAULT) * 60_000);
            visitorPasses.add(pass);
            return b.ok(b.single(pass));
        }
        if ((x = VALIDITY.matcher(p)).matches()) {
            b.condo(x.group(1));
            long unit = own(ex, x.group(2)).unitId;
            if (m.equals("PUT")) {
                long d;
                try { d = Long.parseLong(CondoBackend.req(CondoBackend.body(ex), "duration")); }
                catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "duration must be a number of minutes"); }
                if (d < PASS_MIN || d > PASS_MAX) throw new CondoBackend.Fail(422, "duration must be " + PASS_MIN + " to " + PASS_MAX + " minutes");
                passMinutes.put(unit, d);
            }
            return b.ok(b.single(b.obj("duration", passMinutes.getOrDefault(unit, PASS_DEFAULT),
                    "minimumDuration", PASS_MIN, "maximumDuration", PASS_MAX)));
        }
        if ((x = CONFIGS.matcher(p)).matches() && m.equals("GET")) {
            long condo = b.condo(x.group(1));
            b.session(ex);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.configs)
                if (c.get("condoId").getAsLong() == condo) out.add(b.obj("name", c.get("name").getAsString(), "value", c.get("value").getAsString()));
            return b.ok(b.paged(out, q));
        }
        if ((x = KEYS.matcher(p)).matches()) {
            b.condo(x.group(1));
            long unit = own(ex, x.group(2)).unitId;
            if (x.group(3) == null && m.equals("GET")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject k : keyCollections) if (k.get("unitId").getAsLong() == unit) out.add(k);
                return b.ok(b.paged(out, q));
            }
            JsonObject k = keyCollection(Long.parseLong(x.group(3)));
            if (k.get("unitId").getAsLong() != unit) throw new CondoBackend.Fail(404, "Key collection not found: " + x.group(3));
            if (m.equals("PUT") && x.group(4) != null) {
                CondoBackend.body(ex);
                if (!k.get("status").getAsString().equals("PENDING_COLLECTION")) throw new CondoBackend.Fail(409, "No time slot is booked");
                k.addProperty("status", "PENDING_BOOKING"); k.addProperty("from", 0); k.addProperty("to", 0);
                return b.ok(b.single(k));
            }
            if (m.equals("PUT")) {
                JsonObject in = CondoBackend.body(ex);
                long from = Long.parseLong(CondoBackend.req(in, "from")), to = Long.parseLong(CondoBackend.req(in, "to"));
                if (!k.get("status").getAsString().equals("PENDING_BOOKING")) throw new CondoBackend.Fail(409, "This key collection is " + k.get("status").getAsString());
                if (!slotFree(k.get("id").getAsLong(), from) || to <= from || from <= System.currentTimeMillis()) throw new CondoBackend.Fail(409, "This time slot is not available");
                String role = CondoBackend.req(in, "role");
                if (!role.equals("OWNERS") && !role.equals("OTHERS")) throw new CondoBackend.Fail(400, "role must be OWNERS or OTHERS");
                k.addProperty("status", "PENDING_COLLECTION"); k.addProperty("from", from); k.addProperty("to", to); k.addProperty("role", role);
                for (String f : new String[]{"name", "nric", "contactNo", "carPlateNo"}) k.addProperty(f, CondoBackend.opt(in, f));
                return b.ok(b.single(k));
            }
        }
        if ((x = KEY_DAYS.matcher(p)).matches() && m.equals("GET")) {
            b.condo(x.group(1));
            b.session(ex);
            long id = keyCollection(Long.parseLong(x.group(2))).get("id").getAsLong(), today = System.currentTimeMillis() / DAY * DAY;
            List<JsonObject> out = new ArrayList<>();
            if (x.group(3).equals("collection-dates")) {
                for (int d = 1; d <= COLLECTION_DAYS; d++) {
                    boolean full = true;
                    for (int h = SLOT_FIRST_HOUR; h < SLOT_LAST_HOUR; h++) full &= !slotFree(id, today + d * DAY + h * 3600_000L);
                    out.add(b.obj("date", today + d * DAY, "available", !full, "fullyBooked", full, "remarks", ""));
                }
            } else {
                long day;
                try { day = Long.parseLong(q.getOrDefault("date", "")); }
                catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "date must be a time in milliseconds"); }
                for (int h = SLOT_FIRST_HOUR; h < SLOT_LAST_HOUR; h++) {
                    long from = day + h * 3600_000L;
                    out.add(b.obj("from", from, "to", from + 3600_000L, "available", from > System.currentTimeMillis() && slotFree(id, from),
                            "timeSlotConfigId", h, "name", String.format("%02d:00 - %02d:00", h, h + 1), "slotDuration", 60));
                }
            }
            return b.ok(b.paged(out, q));
        }
        if ((x = HANDBOOK.matcher(p)).matches() && m.equals("GET")) {
            b.condo(x.group(1));
            b.session(ex);
            List<JsonObject> out = new ArrayList<>();
            if (x.group(3) == null) {
                for (JsonObject c : categories) if (c.get("blockCode").getAsString().equals(x.group(2))) out.add(c);
            } else {
                long cat = Long.parseLong(x.group(3));
                for (JsonObject d : documents) if (d.get("categoryId").getAsLong() == cat) out.add(d);
            }
            return b.ok(b.paged(out, q));
        }
        return null;
    }

    JsonObject keyCollection(long id) {
        for (JsonObject k : keyCollections) if (k.get("id").getAsLong() == id) return k;
        throw new CondoBackend.Fail(404, "Key collection not found: " + id);
    }

    /** No other key collection has booked the slot that starts at from. */
    boolean slotFree(long keyCollectionId, long from) {
        for (JsonObject k : keyCollections)
            if (k.get("id").getAsLong() != keyCollectionId && k.get("status").getAsString().equals("PENDING_COLLECTION")
                    && k.get("from").getAsLong() == from) return false;
        return true;
    }

    /** The signed-in account, which must live in the unit of the path. */
    CondoBackend.Account own(HttpExchange ex, String unitId) {
        CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
        if (a.unitId == null || a.unitId != b.unit(unitId).id) throw new CondoBackend.Fail(403, "Not your unit");
        return a;
    }

    JsonObject view(CondoBackend.Account a, JsonObject msg) {
        JsonObject v = msg.deepCopy();
        v.addProperty("acknowledge", readBy.getOrDefault(a.id, Set.of()).contains(msg.get("id").getAsLong()));
        v.remove("unitId");
        return v;
    }

    /** Newest first, from startAfter on; pageNumber counts from 1. */
    JsonObject messages(CondoBackend.Account a, Map<String, String> q) {
        long from = Long.parseLong(q.getOrDefault("startAfter", "0"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject msg : messages)
            if (msg.get("unitId").getAsLong() == a.unitId && msg.get("createdDate").getAsLong() >= from) out.add(0, view(a, msg));
        Map<String, String> page = new HashMap<>();
        page.put("page", String.valueOf(Integer.parseInt(q.getOrDefault("pageNumber", "1")) - 1));
        page.put("size", q.getOrDefault("pageSize", "20"));
        return b.paged(out, page);
    }

    JsonObject acknowledge(CondoBackend.Account a, JsonObject body) {
        if (!body.has("ids") || !body.get("ids").isJsonArray()) throw new CondoBackend.Fail(400, "Missing field: ids");
        int n = 0;
        for (JsonElement id : body.getAsJsonArray("ids")) {
            JsonObject msg = message(a, id.getAsLong());
            if (readBy.computeIfAbsent(a.id, k -> new HashSet<>()).add(msg.get("id").getAsLong())) n++;
        }
        return b.obj("acknowledged", n);
    }

    JsonObject read(CondoBackend.Account a, long id) {
        JsonObject msg = message(a, id);
        readBy.computeIfAbsent(a.id, k -> new HashSet<>()).add(id);
        return view(a, msg);
    }

    JsonObject message(CondoBackend.Account a, long id) {
        for (JsonObject msg : messages)
            if (msg.get("id").getAsLong() == id && msg.get("unitId").getAsLong() == a.unitId) return msg;
        throw new CondoBackend.Fail(404, "Message not found: " + id);
    }

    JsonObject report(CondoBackend.Account a, long id) {
        for (JsonObject r : reports)
            if (r.get("id").getAsLong() == id && r.get("userId").getAsString().equals(a.username)) return r;
        throw new CondoBackend.Fail(404, "Report not found: " + id);
    }

    /** A multipart form: the report's text fields, and its photos as "uploadfiles" parts. */
    JsonObject newReport(long condo, CondoBackend.Account a, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (bm == null || !type.startsWith("multipart/form-data") || !bm.find()) throw new CondoBackend.Fail(400, "Expected a multipart form");
        long id = b.nextId++;
        JsonObject r = b.obj("id", id, "serialNo", String.format("FR-%05d", id), "status", "OPEN", "statusDesc", "Open",
                "faultReportRemark", null, "remarks", "", "createdDate", System.currentTimeMillis(), "assignedDate", 0,
                "assigneeId", "", "condoId", condo);
        JsonArray attachments = new JsonArray();
        for (Part part : parts(ex.getRequestBody().readAllBytes(), bm.group(1))) {
            if (part.fileName == null) { r.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8)); continue; }
            if (!part.name.equals("uploadfiles")) continue;
            long n = attachments.size() + 1;
            b.files.put(id + "/" + n, part.data);
            attachments.add(b.obj("id", n, "filePath", "files/" + id + "/" + n, "attachmentType", "REPORTED"));
        }
        for (String f : List.of("subject", "description", "condoUnitId"))
            if (!r.has(f) || r.get(f).getAsString().isBlank()) throw new CondoBackend.Fail(400, "Missing field: " + f);
        if (a.unitId == null || Long.parseLong(r.get("condoUnitId").getAsString()) != a.unitId) throw new CondoBackend.Fail(403, "Not your unit");
        r.addProperty("userId", a.username);
        r.add("attachments", attachments);
        reports.add(r);
        return r;
    }

    /** An application's fields from its multipart form; the IU photos (vehicleIuImageFiles) kept Base64-encoded. */
    void fillApplication(JsonObject s, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (bm == null || !type.startsWith("multipart/form-data") || !bm.find()) throw new CondoBackend.Fail(400, "Expected a multipart form");
        JsonArray photos = new JsonArray();
        for (Part part : parts(ex.getRequestBody().readAllBytes(), bm.group(1))) {
            if (part.fileName == null) s.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
            else if (part.name.equals("vehicleIuImageFiles"))
                photos.add(b.obj("id", photos.size() + 1, "caption", part.fileName, "filePath", Base64.getEncoder().encodeToString(part.data)));
        }
        for (String f : List.of("residentName", "vehicleType", "vehicleNo", "iuNumber", "applicationType"))
            if (!s.has(f) || s.get(f).getAsString().isBlank()) throw new CondoBackend.Fail(400, "Missing field: " + f);
        if (photos.size() > 0) s.add("vehicleIuImages", photos);
    }

    static final class Part { String name, fileName; byte[] data; }

    static List<Part> parts(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) throw new CondoBackend.Fail(400, "Malformed multipart body");
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            part.name = nm.find() ? nm.group(1) : "";
            part.fileName = fm.find() ? fm.group(1) : null;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
            part.data = data.toByteArray();
            out.add(part);
            at = next;
        }
        return out;
    }

    static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }
}
