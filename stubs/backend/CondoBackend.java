// Stand-in for the condo REST backend, which can't be had here. It serves the start command and
// the tests. Everything lives in memory, and each endpoint does the real work (accounts, sessions,
// OTPs, pairing, paging). Built on the JDK HttpServer plus Gson only.
//
// JSON shapes come from the app's Retrofit interfaces and their callers:
//  - Paged results follow app/paging/PagedResult + Page: {"entities":[..],"entity":..,"page":{..}}.
//    Single-object replies put the object in "entity" and also as the only element of "entities".
//  - Error bodies are {"code": <http status>, "message": "<text>"}. Callers hand the error body to
//    ErrorBodyParser.parse(body, httpCode) and keep its result as Resource.message next to the HTTP
//    code (LoginCallback, OtpViewModel, BaseViewModel.handleCall). The older Java screens read an
//    ApiError through getMessage()/getCode(). "message" and "code" serve both.
//  - The status codes the app maps in Resource.errorFor: 400 = no main account for the unit
//    (pair), 452 = new device, needs an OTP (login), 460 = a pending request already exists. Other
//    rule failures use 401/403/404/422.
//  - Session: login/register answer with "Set-Cookie: JSESSIONID=...". The app's
//    RememberMeInterceptor stores whole Set-Cookie values. AddCookiesInterceptor sends them back
//    joined by ";" in one "Cookie" header and skips values holding "deleteMe". So the cookie is
//    parsed leniently here, and logout sets JSESSIONID=deleteMe.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class CondoBackend {
    public static final long SEED_CONDO_ID = 1, SEED_BLOCK_ID = 10, SEED_UNIT_ID = 100,
            SEED_VACANT_UNIT_ID = 101, SEED_ACCOUNT_ID = 1000;
    public static final String SEED_CONDO_CODE = "DEMO", SEED_BLOCK_CODE = "A",
            SEED_USERNAME = "resident1", SEED_PASSWORD = "Passw0rd!",
            SEED_UNIT_NO = "#01-01", SEED_VACANT_UNIT_NO = "#01-02", SEED_VACANT_UNIT_QR = "qr-unit-101",
            SESSION_COOKIE = "JSESSIONID";
    static final long OTP_TTL_MS = 5 * 60_000;

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static final class Unit { long id, condoId; String unitNo, qr, authMethod = "NONE"; Long primaryId; }
    static final class Account {
        long id, pendingRemovalDate; String username, fullName, email, countryCode, mobileNo, role; Long unitId;
        byte[] salt, hash; final Set<String> devices = new LinkedHashSet<>();
    }
    static final class Otp { String code; long expires; }
    static final class Signup { String token, countryCode, mobileNo; boolean verified; }
    static final class Session { long accountId; String installationId; }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom rnd = new SecureRandom();
    final Map<Long, String> condos = new HashMap<>();
    final Map<Long, Unit> units = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Signup> signups = new HashMap<>();
    final List<JsonObject> configs = new ArrayList<>();   // + condoId, public (internal)
    final List<JsonObject> pairings = new ArrayList<>();
    final List<JsonObject> hidCards = new ArrayList<>();
    final List<JsonObject> credentialRequests = new ArrayList<>();
    /** Kept photos (fault reports', seeded or uploaded, and top-up proofs) by name, served at files/<name> on the base URL. */
    final Map<String, byte[]> files = new HashMap<>();
    long nextId = 5000;
    HttpServer server;
    ExecutorService pool;

    /** One module's endpoints: the answer to a request it serves, or null to pass it on. Runs under the backend's lock. */
    interface Routes {
        Object[] route(String method, String path, Map<String, String> query, HttpExchange ex) throws IOException;
    }

    /** In this order: the booking's own smart-devices routes (WalletRoutes) answer before the unit's (SmartHomeRoutes). */
    final List<Routes> modules = List.of(new LoginRoutes(this), new ResidentialRoutes(this), new WalletRoutes(this),
            new SmartHomeRoutes(this), new VisitorRoutes(this), new ProfileRoutes(this), new AccessRoutes(this));

    private CondoBackend() { seed(); }

    public static CondoBackend start(int port) throws IOException {
        CondoBackend b = new CondoBackend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.pool = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/"; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** Last OTP issued for a mobile number (self-register, key = mobileNo as sent) or a username (new-device login). */
    public synchronized String lastOtp(String mobileOrEmail) {
        Otp o = otps.get(key(mobileOrEmail));
        return o == null ? null : o.code;
    }

    /** The app has no approve call of its own (a unit's main resident approves elsewhere), so tests approve here. Returns the count approved. */
    public synchronized int approvePairingRequests(long accountId) {
        int n = 0;
        for (JsonObject p : pairings)
            if (p.get("residentAccountId").getAsLong() == accountId && "PENDING".equals(p.get("status").getAsString())) {
                p.addProperty("status", "APPROVED");
                Account a = accounts.get(accountId);
                a.unitId = p.getAsJsonObject("unit").get("id").getAsLong();
                a.role = "member";
                n++;
            }
        return n;
    }

    /** The condo's office credits a unit's pending wallet top-ups (the app has no call for it). Returns the count settled. */
    public synchronized int settleTopUps(long unitId) {
        return modules.stream().filter(WalletRoutes.class::isInstance).mapToInt(r -> ((WalletRoutes) r).settleTopUps(unitId)).sum();
    }

    /** The unit's residents must trust their devices for smart controls (authMethod; "NONE" by default). */
    public synchronized void setAuthMethod(long unitId, String authMethod) { units.get(unitId).authMethod = authMethod; }

    public static void main(String[] args) throws Exception {
        CondoBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed ----------------------------------------------------------------------------------

    void seed() {
        condos.put(SEED_CONDO_ID, SEED_CONDO_CODE);
        String[][] u = {{"" + SEED_UNIT_ID, SEED_UNIT_NO}, {"" + SEED_VACANT_UNIT_ID, SEED_VACANT_UNIT_NO}, {"102", "#02-01"}};
        for (String[] r : u) {
            Unit x = new Unit();
            x.id = Long.parseLong(r[0]); x.condoId = SEED_CONDO_ID; x.unitNo = r[1]; x.qr = "qr-unit-" + r[0];
            units.put(x.id, x);
        }
        Account a = newAccount(SEED_ACCOUNT_ID, SEED_USERNAME, SEED_PASSWORD);
        a.fullName = "Alex Resident"; a.email = "resident1@example.com"; a.countryCode = "65"; a.mobileNo = "91234567";
        a.unitId = SEED_UNIT_ID; a.role = "primary";
        units.get(SEED_UNIT_ID).primaryId = a.id;
        addConfig("SUPPORTED_COUNTRY_CODES", "65, 60", true);
        addConfig("MOBILE_ACCESS_ACTIVATION_INSTRUCTION", "Tap 'Use mobile access' and confirm to activate your card.", false);
        addConfig("APP_CONTACT_CONCIERGE", "{\"email\":\"concierge@example.com\",\"contactNo\":\"+6560000000\"}", false);
    }

    void addConfig(String name, String value, boolean pub) {
        configs.add(obj("id", nextId++, "name", name, "value", value, "condoId", SEED_CONDO_ID, "public", pub));
    }

    Account newAccount(long id, String username, String password) {
        Account a = new Account();
        a.id = id; a.username = key(username); a.salt = new byte[16]; rnd.nextBytes(a.salt);
        a.hash = hash(a.salt, password);
        accounts.put(id, a);
        return a;
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    void handle(HttpExchange ex) throws IOException {
        int status; String body = null; String cookie = null; byte[] file = null;
        try {
            Object[] r;
            synchronized (this) { r = route(ex); }
            status = (Integer) r[0]; cookie = (String) r[2];
            if (r[1] instanceof byte[]) file = (byte[]) r[1]; else body = gson.toJson((JsonElement) r[1]);
        } catch (Fail f) {
            status = f.code; body = gson.toJson(obj("code", f.code, "message", f.getMessage()));
        } catch (RuntimeException e) {
            status = 500; body = gson.toJson(obj("code", 500, "message", String.valueOf(e)));
        }
        byte[] out = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static final Pattern
            AUTH = Pattern.compile("api/authentications/\\d+"),
            CONFIG = Pattern.compile("api/condos/(\\d+)/system-configurations/(public/)?name/([^/]+)"),
            SELF = Pattern.compile("api/condos/(\\d+)/self-register/(request-otp|verify-otp|register|pair)"),
            PAIRINGS = Pattern.compile("api/condos/(\\d+)/resident-accounts/(\\d+)/pairing-requests"),
            ACCOUNT = Pattern.compile("api/resident-accounts/(\\d+)"),
            HID_REQ = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/hid-cards/request"),
            // The app builds this URL under its own path prefix and with a schema version where the condo id would be, so any
            // segment is accepted there.
            HID_ACT = Pattern.compile("(?:[^/]+/)?api/condos/([^/]+)/condo-units/(\\d+)/hid-cards/activate");

    Object[] route(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), raw = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        if (!raw.startsWith("/app/")) throw new Fail(404, "Not found: " + raw);
        String p = raw.substring(5).replaceAll("/$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Matcher x;
        if (p.startsWith("files/") && m.equals("GET") && files.containsKey(p.substring(6))) return new Object[]{200, files.get(p.substring(6)), null};
        if (p.equals("api/authentications") && m.equals("POST")) return login(ex, body(ex));
        if (AUTH.matcher(p).matches() && m.equals("GET")) { Session s = session(ex); return ok(profile(s)); }
        if (AUTH.matcher(p).matches() && m.equals("DELETE")) {
            sessions.remove(sessionId(ex, true));
            return new Object[]{200, obj("message", "Logged out"), SESSION_COOKIE + "=deleteMe; Path=/; Max-Age=0"};
        }
        if ((x = CONFIG.matcher(p)).matches() && m.equals("GET")) return config(ex, condo(x.group(1)), x.group(2) != null, x.group(3));
        if ((x = SELF.matcher(p)).matches() && m.equals("POST")) {
            long condo = condo(x.group(1));
            switch (x.group(2)) {
                case "request-otp": return requestOtp(body(ex));
                case "verify-otp": return verifyOtp(body(ex));
                case "register": return register(ex, body(ex));
                default: return pair(session(ex), condo, body(ex));
            }
        }
        if ((x = PAIRINGS.matcher(p)).matches() && m.equals("GET")) {
            condo(x.group(1));
            Account a = self(session(ex), x.group(2));
            boolean pendingOnly = "true".equalsIgnoreCase(q.get("isPending"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : pairings)
                if (r.get("residentAccountId").getAsLong() == a.id && (!pendingOnly || "PENDING".equals(r.get("status").getAsString())))
                    out.add(r);
            return ok(paged(out, q));
        }
        if ((x = ACCOUNT.matcher(p)).matches() && m.equals("GET")) return ok(single(accountInfo(self(session(ex), x.group(1)))));
        if (p.equals("api/credential-change-requests") && m.equals("POST")) return credentialChange(body(ex));
        if ((x = HID_REQ.matcher(p)).matches() && m.equals("POST")) return hidRequest(session(ex), condo(x.group(1)), x.group(2), body(ex));
        if ((x = HID_ACT.matcher(p)).matches() && m.equals("PUT")) return hidActivate(session(ex), x.group(2), body(ex));
        for (Routes r : modules) {
            Object[] a = r.route(m, p, q, ex);
            if (a != null) return a;
        }
        throw new Fail(404, "Not found: " + m + " " + p);
    }

    // ---- endpoints -----------------------------------------------------------------------------

    /**
     * Body: {"username", "password", optional "installationId", "otp", "deviceToken", "userTypeTag"}; header apiVersion.
     * An installationId the account has not seen (when it already has devices) needs an OTP: the first try answers
     * 452 and issues one (lastOtp(username)). The app then resends the same body with "otp" added (OtpViewModel).
     * Without one, the server registers the device under a new id (the session's device; the dashboard stores it).
     */
    Object[] login(HttpExchange ex, JsonObject b) {
        header(ex, "apiVersion");
        String user = key(req(b, "username")), pw = req(b, "password");
        Account a = byUsername(user);
        if (a == null || !MessageDigest.isEqual(a.hash, hash(a.salt, pw))) throw new Fail(401, "Invalid username or password");
        String inst = opt(b, "installationId");
        if (inst != null && !a.devices.isEmpty() && !a.devices.contains(inst)) {
            String otp = opt(b, "otp");
            if (otp == null) {
                issueOtp(a.username);
                throw new Fail(452, "New device detected. An OTP has been sent to your registered mobile number.");
            }
            checkOtp(a.username, otp);
        }
        if (inst == null) inst = UUID.randomUUID().toString();   // a sign-in without one registers this device
        a.devices.add(inst);
        return newSession(a, inst);
    }

    /** Body: {"countryCode", "mobileNo", "type":"SIGNUP", "deviceToken"}. Answers entity {"token"}; the OTP goes to lastOtp(mobileNo). */
    Object[] requestOtp(JsonObject b) {
        String cc = req(b, "countryCode"), mobile = req(b, "mobileNo");
        if (!supportedCountryCodes().contains(cc)) throw new Fail(422, "Country code not supported: " + cc);
        if (!mobile.matches("\\d{6,15}")) throw new Fail(400, "Invalid mobile number");
        for (Account a : accounts.values())
            if (mobile.equals(a.mobileNo) && cc.equals(a.countryCode)) throw new Fail(422, "Mobile number is already registered");
        Signup s = new Signup();
        s.token = UUID.randomUUID().toString(); s.countryCode = cc; s.mobileNo = mobile;
        signups.values().removeIf(o -> o.mobileNo.equals(mobile));   // a resend replaces the old token
        signups.put(s.token, s);
        issueOtp(mobile);
        return ok(single(obj("token", s.token)));
    }

    /** Body: {"type", "otp", "token"}. */
    Object[] verifyOtp(JsonObject b) {
        Signup s = signup(req(b, "token"));
        checkOtp(s.mobileNo, req(b, "otp"));
        s.verified = true;
        return ok(single(obj("token", s.token, "verified", true)));
    }

    /** Body: {"token" (OTP-verified), "password", "username" or "email", optional "fullName"/"firstName", "email", "installationId"}. Logs in. */
    Object[] register(HttpExchange ex, JsonObject b) {
        header(ex, "apiVersion");
        Signup s = signup(req(b, "token"));
        if (!s.verified) throw new Fail(422, "Mobile number not verified");
        String email = opt(b, "email"), user = opt(b, "username");
        if (user == null) user = email;
        if (user == null) throw new Fail(400, "Missing field: username");
        String pw = req(b, "password");
        if (pw.length() < 8) throw new Fail(422, "Password must have at least 8 characters");
        if (byUsername(key(user)) != null) throw new Fail(422, "Username is already taken");
        Account a = newAccount(nextId++, user, pw);
        a.email = email; a.countryCode = s.countryCode; a.mobileNo = s.mobileNo;
        a.fullName = opt(b, "fullName") != null ? opt(b, "fullName") : opt(b, "firstName") != null ? opt(b, "firstName") : a.username;
        String inst = opt(b, "installationId") != null ? opt(b, "installationId") : UUID.randomUUID().toString();
        a.devices.add(inst);
        signups.remove(s.token);
        return newSession(a, inst);
    }

    /** Body: {"unitNo"} for a pairing request to the unit's main resident, plus "uuid" (unit QR) to pair as main resident. */
    Object[] pair(Session s, long condoId, JsonObject b) {
        Account a = accounts.get(s.accountId);
        String unitNo = req(b, "unitNo");
        Unit u = units.values().stream().filter(x -> x.condoId == condoId && x.unitNo.equalsIgnoreCase(unitNo)).findFirst()
                .orElseThrow(() -> new Fail(404, "Unit not found: " + unitNo));
        if (a.unitId != null) throw new Fail(422, "Account is already paired to a unit");
        String uuid = opt(b, "uuid"), condoCode = opt(b, "condoCode");
        if (condoCode != null && !condoCode.equalsIgnoreCase(condos.get(condoId))) throw new Fail(422, "Wrong condo code: " + condoCode);
        if (uuid != null) {
            if (u.primaryId != null) throw new Fail(422, "Unit already has a main account");
            if (!uuid.equals(u.qr)) throw new Fail(422, "QR code does not match unit " + u.unitNo);
            u.primaryId = a.id; a.unitId = u.id; a.role = "primary";
            return ok(single(obj("message", "Paired to unit " + u.unitNo + " as main account")));
        }
        if (u.primaryId == null) throw new Fail(400, "No main account for unit " + u.unitNo);
        for (JsonObject r : pairings)
            if (r.get("residentAccountId").getAsLong() == a.id && "PENDING".equals(r.get("status").getAsString()))
                throw new Fail(460, "A pairing request is already pending");
        JsonObject r = obj("id", nextId++, "createdDate", System.currentTimeMillis(), "status", "PENDING",
                "residentAccountId", a.id, "residentAccount", residentAccount(a), "unit", obj("id", u.id, "unitNo", u.unitNo));
        pairings.add(r);
        return ok(single(obj("message", "A pairing request was sent to the main account of unit " + u.unitNo, "id", r.get("id"))));
    }

    Object[] config(HttpExchange ex, long condoId, boolean pub, String name) {
        if (!pub) session(ex);
        for (JsonObject c : configs)
            if (c.get("condoId").getAsLong() == condoId && c.get("name").getAsString().equals(name) && (!pub || c.get("public").getAsBoolean()))
                return ok(single(obj("id", c.get("id"), "name", name, "value", c.get("value"))));
        throw new Fail(404, "System configuration not found: " + name);
    }

    /** Forgotten password. Body: {"username", "userTypeTag":"RESIDENT"}. Answers the created request as a plain object. */
    Object[] credentialChange(JsonObject b) {
        String user = key(req(b, "username"));
        String tag = opt(b, "userTypeTag") == null ? "RESIDENT" : opt(b, "userTypeTag");
        if (!tag.equals("RESIDENT")) throw new Fail(422, "Unsupported user type: " + tag);
        if (byUsername(user) == null) throw new Fail(404, "User not found: " + user);
        JsonObject r = obj("id", nextId++, "username", user, "userTypeTag", tag, "status", "PENDING", "createdDate", System.currentTimeMillis());
        credentialRequests.add(r);
        return ok(r);
    }

    /** Body: {"installationId", "residentId"}. Answers entity {"invitationCode", ...}. */
    Object[] hidRequest(Session s, long condoId, String unitId, JsonObject b) {
        Account a = accounts.get(s.accountId);
        Unit u = unit(unitId);
        if (u.condoId != condoId) throw new Fail(404, "Unit not found: " + unitId);
        if (a.unitId == null || a.unitId != u.id) throw new Fail(403, "Not a resident of this unit");
        String inst = req(b, "installationId");
        if (!String.valueOf(a.id).equals(req(b, "residentId"))) throw new Fail(403, "residentId does not match the session");
        if (!a.devices.contains(inst)) throw new Fail(403, "Unknown installationId");
        for (JsonObject r : hidCards)
            if (r.get("installationId").getAsString().equals(inst) && "PENDING".equals(r.get("status").getAsString()))
                throw new Fail(460, "A pending card request already exists for this device");
        String code = mobilekeys.KeyIssuer.issueInvitation();
        JsonObject r = obj("id", nextId++, "invitationCode", code, "status", "PENDING", "unitId", u.id,
                "residentId", a.id, "installationId", inst, "createdDate", System.currentTimeMillis());
        hidCards.add(r);
        return ok(single(r));
    }

    /**
     * Activates the session account's pending card request for the unit (the one with body "invitationCode" if given)
     * once the phone's endpoint (body "seosId") was set up with the card's code at the issuing service.
     */
    Object[] hidActivate(Session s, String unitId, JsonObject b) {
        Unit u = unit(unitId);
        String code = opt(b, "invitationCode");
        for (int i = hidCards.size() - 1; i >= 0; i--) {
            JsonObject r = hidCards.get(i);
            if (r.get("unitId").getAsLong() == u.id && r.get("residentId").getAsLong() == s.accountId
                    && "PENDING".equals(r.get("status").getAsString()) && (code == null || code.equals(r.get("invitationCode").getAsString()))) {
                if (!req(b, "seosId").equals(mobilekeys.KeyIssuer.endpointOf(r.get("invitationCode").getAsString())))
                    throw new Fail(422, "The card's invitation code was not used to set up that seosId");
                r.addProperty("seosId", b.get("seosId").getAsString());
                r.addProperty("status", "ACTIVATED");
                r.addProperty("activatedDate", System.currentTimeMillis());
                return ok(single(r));
            }
        }
        throw new Fail(404, "No pending card request to activate");
    }

    // ---- JSON views of the model (field names from the app's model classes / callers) ----------

    /** SessionProfile: authentication{id,userName,fullName}, residentAccount, unit, roles, device{installationId,name}. */
    JsonObject profile(Session s) {
        Account a = accounts.get(s.accountId);
        return obj("authentication", obj("id", a.id, "userName", a.username, "fullName", a.fullName),
                "residentAccount", residentAccount(a), "unit", unitJson(a.unitId), "roles", roles(a),
                "device", s.installationId == null ? null : obj("installationId", s.installationId, "name", "Android"));
    }

    /** AccountInfo: id, username, personDetails, unit, authentication, roles, pendingRemovalDate (0 = none scheduled). */
    JsonObject accountInfo(Account a) {
        return obj("id", a.id, "username", a.username, "personDetails", person(a), "unit", unitJson(a.unitId),
                "authentication", obj("id", a.id, "userName", a.username, "fullName", a.fullName), "roles", roles(a),
                "pendingRemovalDate", a.pendingRemovalDate);
    }

    JsonObject residentAccount(Account a) {
        return obj("id", a.id, "userName", a.username, "personDetails", person(a));
    }

    JsonObject person(Account a) {
        return obj("firstName", a.fullName, "fullName", a.fullName, "emailAddress", a.email,
                "mobileNumber", a.mobileNo == null ? null : obj("countryCode", a.countryCode, "number", a.mobileNo));
    }

    JsonObject unitJson(Long id) {
        if (id == null) return null;
        Unit u = units.get(id);
        return obj("id", u.id, "condoId", u.condoId, "blockId", SEED_BLOCK_ID, "blockCode", SEED_BLOCK_CODE, "blockNo", SEED_BLOCK_CODE,
                "unitNo", u.unitNo, "timeZoneId", "Asia/Singapore", "isSmartHomeActivated", false,
                "keyCollectionStatus", "COLLECTED", "authMethod", u.authMethod);
    }

    JsonArray roles(Account a) {
        JsonArray r = new JsonArray();
        if (a.role != null) r.add(a.role);
        return r;
    }

    /** Pages by query page (0-based) and size (default 20), as app/paging/Page. */
    JsonObject paged(List<? extends JsonElement> all, Map<String, String> q) {
        int size, page;
        try {
            size = Integer.parseInt(q.getOrDefault("size", "20"));
            page = Integer.parseInt(q.getOrDefault("page", "0"));
        } catch (NumberFormatException e) { throw new Fail(400, "Bad page or size"); }
        if (size < 1 || page < 0) throw new Fail(400, "Bad page or size");
        int total = all.size(), pages = (total + size - 1) / size;
        int from = (int) Math.min(total, (long) page * size), to = Math.min(total, from + size);
        JsonArray items = new JsonArray();
        all.subList(from, to).forEach(items::add);
        return obj("entities", items, "page", obj("totalElements", total, "first", page == 0,
                "totalPages", pages, "numberOfElements", to - from, "last", page >= pages - 1, "hasNext", page < pages - 1,
                "size", size, "hasPrevious", page > 0, "number", page));
    }

    JsonObject single(JsonObject e) {
        JsonObject r = paged(List.of(e), Map.of());
        r.add("entity", e);
        return r;
    }

    // ---- helpers -------------------------------------------------------------------------------

    Object[] ok(JsonElement body) { return new Object[]{200, body, null}; }

    Object[] newSession(Account a, String inst) {
        byte[] b = new byte[16]; rnd.nextBytes(b);
        String id = HexFormat.of().formatHex(b);
        Session s = new Session(); s.accountId = a.id; s.installationId = inst;
        sessions.put(id, s);
        return new Object[]{200, profile(s), SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly"};
    }

    String sessionId(HttpExchange ex, boolean required) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : h.split("[;,]")) {
                String t = part.trim();
                if (t.startsWith(SESSION_COOKIE + "=") && sessions.containsKey(t.substring(SESSION_COOKIE.length() + 1)))
                    return t.substring(SESSION_COOKIE.length() + 1);
            }
        if (required) throw new Fail(401, "Not logged in");
        return null;
    }

    Session session(HttpExchange ex) { return sessions.get(sessionId(ex, true)); }

    Account self(Session s, String accountId) {
        if (Long.parseLong(accountId) != s.accountId) throw new Fail(403, "Not your account");
        return accounts.get(s.accountId);
    }

    long condo(String id) {
        long c = Long.parseLong(id);
        if (!condos.containsKey(c)) throw new Fail(404, "Condo not found: " + id);
        return c;
    }

    Unit unit(String id) {
        Unit u = units.get(Long.parseLong(id));
        if (u == null) throw new Fail(404, "Unit not found: " + id);
        return u;
    }

    Signup signup(String token) {
        Signup s = signups.get(token);
        if (s == null) throw new Fail(422, "Invalid or expired token");
        return s;
    }

    List<String> supportedCountryCodes() {
        for (JsonObject c : configs)
            if (c.get("name").getAsString().equals("SUPPORTED_COUNTRY_CODES"))
                return Arrays.asList(c.get("value").getAsString().replace(" ", "").split(","));
        return List.of();
    }

    Account byUsername(String user) {
        return accounts.values().stream().filter(a -> a.username.equals(user)).findFirst().orElse(null);
    }

    void issueOtp(String k) {
        Otp o = new Otp();
        o.code = String.format("%06d", rnd.nextInt(1_000_000));
        o.expires = System.currentTimeMillis() + OTP_TTL_MS;
        otps.put(key(k), o);
    }

    void checkOtp(String k, String code) {
        Otp o = otps.get(key(k));
        if (o == null || o.expires < System.currentTimeMillis() || !o.code.equals(code.trim())) throw new Fail(401, "Invalid or expired OTP");
        otps.remove(key(k));
    }

    static String key(String s) { return s.trim().toLowerCase(Locale.ROOT); }

    static byte[] hash(byte[] salt, String pw) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(salt);
            return d.digest(pw.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) { }
        throw new Fail(400, "Request body must be a JSON object");
    }

    static void header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        if (v == null || v.isBlank()) throw new Fail(400, "Missing header: " + name);
    }

    static String opt(JsonObject b, String f) {
        JsonElement e = b.get(f);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Fail(400, "Field must be a string: " + f);
        String s = e.getAsString();
        return s.isBlank() ? null : s;
    }

    static String req(JsonObject b, String f) {
        String s = opt(b, f);
        if (s == null) throw new Fail(400, "Missing field: " + f);
        return s;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }
}
