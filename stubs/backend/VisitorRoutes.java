// Part of the condo backend stand-in (see CondoBackend): the endpoints of visitor invites (resi_visitor).
//  - One-time invites (visiting events) of a unit: listed as upcoming (not cancelled, not started) or
//    past, created and edited from a multipart form (name, from, venue, message, capacity, hostName,
//    hostMobileNumber, optional uploadfile + fileName + contentType + checksum (MD5 hex), deleteImage on
//    edit), cancelled while they have not started. An image is kept as a data: URL in imagePath.
//  - Guests register through the shared link (POST api/visiting-events/{code}/guests, no session),
//    within the invite's capacity; the resident lists them and reads one.
//  - Rooms of the condo (venues), with their capacity; an invite in a room can't take more guests.
//  - Frequent visitors of a unit: added, read, updated and removed; a name, a mobile number and at
//    least one weekday are required.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VisitorRoutes implements CondoBackend.Routes {
    static final long HOURS_3 = 3 * 3600_000L;
    static final List<String> DAYS = List.of("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY");
    static final Pattern
            ROOMS = Pattern.compile("api/condos/(\\d+)/rooms"),
            EVENTS = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/visiting-events(?:/(\\d+)(/cancel|/guests(?:/(\\d+))?)?)?"),
            REGISTER = Pattern.compile("api/visiting-events/([^/]+)/guests"),
            FREQUENT = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/frequent-visitors(?:/(\\d+))?");

    private final CondoBackend b;
    final List<JsonObject> rooms = new ArrayList<>();      // + condoId, blockCode (null: every block)
    final Map<Long, JsonObject> events = new LinkedHashMap<>();
    final Map<Long, List<JsonObject>> guests = new HashMap<>();
    final Map<Long, JsonObject> frequent = new LinkedHashMap<>();

    VisitorRoutes(CondoBackend b) {
        this.b = b;
        rooms.add(b.obj("id", b.nextId++, "name", "Function Room", "capacity", 30, "condoId", CondoBackend.SEED_CONDO_ID, "blockCode", null));
        rooms.add(b.obj("id", b.nextId++, "name", "BBQ Pit " + CondoBackend.SEED_BLOCK_CODE, "capacity", 12,
                "condoId", CondoBackend.SEED_CONDO_ID, "blockCode", CondoBackend.SEED_BLOCK_CODE));
    }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) throws IOException {
        Matcher x;
        if ((x = ROOMS.matcher(p)).matches() && m.equals("GET")) {
            long condo = b.condo(x.group(1));
            b.session(ex);
            String block = q.get("blockCode");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : rooms)
                if (r.get("condoId").getAsLong() == condo && (r.get("blockCode").isJsonNull() || r.get("blockCode").getAsString().equals(block)))
                    out.add(b.obj("name", r.get("name"), "capacity", r.get("capacity")));
            return b.ok(b.paged(out, q));
        }
        if ((x = REGISTER.matcher(p)).matches() && m.equals("POST")) return register(x.group(1), CondoBackend.body(ex));
        if ((x = EVENTS.matcher(p)).matches()) {
            long condo = b.condo(x.group(1)), unit = ownUnit(ex, x.group(2));
            if (x.group(3) == null) {
                if (m.equals("GET")) return b.ok(b.paged(list(unit, !"false".equalsIgnoreCase(q.get("upcoming"))), q));
                if (m.equals("POST")) return b.ok(b.single(view(save(condo, unit, null, form(ex)))));
                return null;
            }
            JsonObject e = event(unit, x.group(3));
            if (x.group(4) == null && m.equals("GET")) return b.ok(b.single(view(e)));
            if (x.group(4) == null && m.equals("POST")) {
                if (!editable(e)) throw new CondoBackend.Fail(422, "This invite can no longer be changed");
                return b.ok(b.single(view(save(condo, unit, e, form(ex)))));
            }
            if (x.group(4).equals("/cancel") && m.equals("PUT")) {
                if (!editable(e)) throw new CondoBackend.Fail(422, "This invite can no longer be cancelled");
                e.addProperty("cancelled", true);
                return b.ok(b.single(view(e)));
            }
            if (x.group(4).startsWith("/guests") && m.equals("GET")) {
                List<JsonObject> all = guests.getOrDefault(e.get("id").getAsLong(), List.of());
                if (x.group(5) == null) return b.ok(b.paged(all, q));
                for (JsonObject g : all)
                    if (g.get("id").getAsString().equals(x.group(5))) return b.ok(b.single(g));
                throw new CondoBackend.Fail(404, "Guest not found: " + x.group(5));
            }
            return null;
        }
        if ((x = FREQUENT.matcher(p)).matches()) {
            b.condo(x.group(1));
            long unit = ownUnit(ex, x.group(2));
            if (x.group(3) == null) {
                if (m.equals("GET")) {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject v : frequent.values()) if (v.get("condoUnitId").getAsLong() == unit) out.add(v);
                    return b.ok(b.paged(out, q));
                }
                if (m.equals("POST")) return b.ok(b.single(saveVisitor(unit, null, CondoBackend.body(ex))));
                return null;
            }
            JsonObject v = frequent.get(Long.parseLong(x.group(3)));
            if (v == null || v.get("condoUnitId").getAsLong() != unit) throw new CondoBackend.Fail(404, "Frequent visitor not found: " + x.group(3));
            switch (m) {
                case "GET": return b.ok(b.single(v));
                case "PUT": return b.ok(b.single(saveVisitor(unit, v, CondoBackend.body(ex))));
                case "DELETE": frequent.remove(v.get("id").getAsLong()); return b.ok(b.single(v));
                default: return null;
            }
        }
        return null;
    }

    /** The unit must be the signed-in resident's own. */
    long ownUnit(HttpExchange ex, String unitId) {
        CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
        long unit = b.unit(unitId).id;
        if (a.unitId == null || a.unitId != unit) throw new CondoBackend.Fail(403, "Not your unit");
        return unit;
    }

    JsonObject event(long unit, String id) {
        JsonObject e = events.get(Long.parseLong(id));
        if (e == null || e.get("condoUnitId").getAsLong() != unit) throw new CondoBackend.Fail(404, "Invite not found: " + id);
        return e;
    }

    static boolean editable(JsonObject e) {
        return !e.get("cancelled").getAsBoolean() && e.get("from").getAsLong() > System.currentTimeMillis();
    }

    /** Upcoming: not cancelled and not started, soonest first; past: the rest, latest first. */
    List<JsonElement> list(long unit, boolean upcoming) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events.values())
            if (e.get("condoUnitId").getAsLong() == unit && editable(e) == upcoming) out.add(e);
        Comparator<JsonObject> byStart = Comparator.comparingLong(e -> e.get("from").getAsLong());
        out.sort(upcoming ? byStart : byStart.reversed());
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject e : out) views.add(view(e));
        return views;
    }

    /** The stored invite with what follows from its state: editable, cancellable, guest count. */
    JsonObject view(JsonObject e) {
        JsonObject v = e.deepCopy();
        boolean open = editable(e);
        v.addProperty("isEditable", open);
        v.addProperty("isCancellable", open);
        v.addProperty("registeredCount", registered(e.get("id").getAsLong()));
        return v;
    }

    long registered(long eventId) {
        long n = 0;
        for (JsonObject g : guests.getOrDefault(eventId, List.of())) n += g.get("noOfAdult").getAsLong() + g.get("noOfChild").getAsLong();
        return n;
    }

    JsonObject save(long condo, long unit, JsonObject old, Map<String, Part> f) {
        String name = required(f, "name"), host = required(f, "hostName"), mobile = required(f, "hostMobileNumber");
        long from, capacity;
        try {
            from = Long.parseLong(required(f, "from"));
            capacity = Long.parseLong(required(f, "capacity"));
        } catch (NumberFormatException e) { throw new CondoBackend.Fail(400, "from and capacity must be numbers"); }
        if (from <= System.currentTimeMillis()) throw new CondoBackend.Fail(422, "The invite must start in the future");
        if (capacity < 1) throw new CondoBackend.Fail(422, "An invite needs at least one guest");
        String venue = text(f, "venue");
        if (venue == null || venue.isBlank()) venue = "Home";
        for (JsonObject r : rooms)
            if (r.get("name").getAsString().equals(venue) && capacity > r.get("capacity").getAsLong())
                throw new CondoBackend.Fail(422, venue + " takes at most " + r.get("capacity").getAsLong() + " guests");
        if (old != null && capacity < registered(old.get("id").getAsLong()))
            throw new CondoBackend.Fail(422, "More guests have registered than " + capacity);
        JsonObject e = old != null ? old : b.obj("id", b.nextId++, "code", UUID.randomUUID().toString().substring(0, 8),
                "condoUnitId", unit, "cancelled", false, "activated", true, "icsPath", "", "imagePath", null);
        e.addProperty("name", name);
        e.addProperty("from", from);
        e.addProperty("to", from + HOURS_3);
        e.addProperty("venue", venue);
        e.addProperty("message", Objects.requireNonNullElse(text(f, "message"), ""));
        e.addProperty("capacity", capacity);
        e.addProperty("hostName", host);
        e.addProperty("hostMobileNumber", mobile);
        Part file = f.get("uploadfile");
        if (file != null) {
            String sum = text(f, "checksum");
            if (sum != null && !sum.equalsIgnoreCase(md5(file.data))) throw new CondoBackend.Fail(400, "Checksum does not match the file");
            String type = Objects.requireNonNullElse(text(f, "contentType"), "application/octet-stream");
            e.addProperty("imagePath", "data:" + type + ";base64," + Base64.getEncoder().encodeToString(file.data));
        } else if ("true".equals(text(f, "deleteImage"))) {
            e.add("imagePath", null);
        }
        String url = "https://portal.residence.example/invites/" + e.get("code").getAsString();
        e.addProperty("eventUrl", url);
        SimpleDateFormat when = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
        when.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        e.addProperty("shareText", host + " invites you to " + name + " on " + when.format(new Date(from)) + " at " + venue
                + ". Register at " + url);
        events.put(e.get("id").getAsLong(), e);
        return e;
    }

    /** A guest's registration through the shared link: {firstName, emailAddress, mobileNumber, iuNumber, noOfAdult, noOfChild, vehicleNo}. */
    Object[] register(String code, JsonObject body) {
        JsonObject e = null;
        for (JsonObject o : events.values()) if (o.get("code").getAsString().equals(code)) e = o;
        if (e == null) throw new CondoBackend.Fail(404, "Invite not found");
        if (!editable(e)) throw new CondoBackend.Fail(422, "This invite is closed");
        long adults, children;
        try {
            adults = Long.parseLong(Objects.requireNonNullElse(CondoBackend.opt(body, "noOfAdult"), "1"));
            children = Long.parseLong(Objects.requireNonNullElse(CondoBackend.opt(body, "noOfChild"), "0"));
        } catch (NumberFormatException ex) { throw new CondoBackend.Fail(400, "noOfAdult and noOfChild must be numbers"); }
        if (adults < 1 || children < 0) throw new CondoBackend.Fail(422, "At least one adult registers");
        long id = e.get("id").getAsLong();
        if (registered(id) + adults + children > e.get("capacity").getAsLong()) throw new CondoBackend.Fail(422, "The invite is full");
        JsonObject g = b.obj("id", b.nextId++, "firstName", CondoBackend.req(body, "firstName"),
                "emailAddress", CondoBackend.opt(body, "emailAddress"), "mobileNumber", CondoBackend.opt(body, "mobileNumber"),
                "iuNumber", CondoBackend.opt(body, "iuNumber"), "noOfAdult", adults, "noOfChild", children,
                "vehicleNo", CondoBackend.opt(body, "vehicleNo"), "updatedDate", System.currentTimeMillis());
        guests.computeIfAbsent(id, k -> new ArrayList<>()).add(g);
        return b.ok(b.single(g));
    }

    JsonObject saveVisitor(long unit, JsonObject old, JsonObject body) {
        String first = CondoBackend.req(body, "firstName"), mobile = CondoBackend.req(body, "mobileNumber");
        JsonElement days = body.get("dayOfWeekFrequencies");
        if (days == null || !days.isJsonArray() || days.getAsJsonArray().isEmpty())
            throw new CondoBackend.Fail(400, "Pick at least one day");
        JsonArray picked = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement d : days.getAsJsonArray()) {
            String day = d.isJsonObject() ? CondoBackend.opt(d.getAsJsonObject(), "dayOfWeek") : null;
            if (day == null || !DAYS.contains(day)) throw new CondoBackend.Fail(400, "Not a weekday: " + d);
            if (seen.add(day)) picked.add(b.obj("dayOfWeek", day));
        }
        JsonObject v = old != null ? old : b.obj("id", b.nextId++, "condoUnitId", unit, "suspended", false);
        v.addProperty("firstName", first);
        v.addProperty("lastName", CondoBackend.opt(body, "lastName"));
        v.addProperty("mobileNumber", mobile);
        v.addProperty("vehicleNo", CondoBackend.opt(body, "vehicleNo"));
        v.add("dayOfWeekFrequencies", picked);
        frequent.put(v.get("id").getAsLong(), v);
        return v;
    }

    // ---- multipart form ------------------------------------------------------------------------

    static final class Part { String fileName; byte[] data; }

    static String required(Map<String, Part> f, String name) {
        String s = text(f, name);
        if (s == null || s.isBlank()) throw new CondoBackend.Fail(400, "Missing field: " + name);
        return s;
    }

    static String text(Map<String, Part> f, String name) {
        Part p = f.get(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, Part> form(HttpExchange ex) throws IOException {
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/form-data") || !bm.find()) throw new CondoBackend.Fail(400, "Expected a multipart form");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) throw new CondoBackend.Fail(400, "Malformed multipart form");
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                Part p = new Part();
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                p.fileName = fm.find() ? fm.group(1) : null;
                p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);   // less the CRLF before the delimiter
                parts.put(nm.group(1), p);
            }
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
