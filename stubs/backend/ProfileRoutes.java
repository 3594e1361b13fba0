// Part of the condo backend stand-in (see CondoBackend): the endpoints of the profile and unit accounts (resi_profile).
// Profile: change password, edit details, a system setting of the resident's condo, and the account's deletion event
// (updating it schedules the removal DELETE_ACCOUNT_DAYS days ahead, or cancels a scheduled one). Unit accounts: the
// unit's main account sees the pending pairing requests to its unit, approves or rejects them, and reassigns or
// removes the unit's other accounts. A unit account's link id is its account id.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.*;
import java.util.regex.*;

final class ProfileRoutes implements CondoBackend.Routes {
    static final Pattern
            CREDENTIALS = Pattern.compile("api/resident-accounts/(\\d+)/credentials"),
            ACCOUNT = Pattern.compile("api/resident-accounts/(\\d+)"),
            SETTING = Pattern.compile("api/system-configurations/name/([^/]+)"),
            EVENTS = Pattern.compile("api/resident-accounts/(\\d+)/deletion-events(?:/(\\d+))?"),
            REQUESTS = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/pairing-requests(?:/(\\d+)/(approval|rejection))?"),
            RESIDENTS = Pattern.compile("api/condos/(\\d+)/condo-units/(\\d+)/residents(?:/(\\d+)(/primary)?)?");
    static final long DAY_MS = 24 * 60 * 60_000L;

    private final CondoBackend b;
    private final long startedAt = System.currentTimeMillis();
    private final Map<Long, Long> deletionEvents = new HashMap<>();   // account id -> event id
    private final Map<Long, Long> linkedSince = new HashMap<>();      // account id -> when it joined its unit

    ProfileRoutes(CondoBackend b) {
        this.b = b;
        b.addConfig("DELETE_ACCOUNT_DAYS", "30", false);
    }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) throws IOException {
        Matcher x;
        if ((x = CREDENTIALS.matcher(p)).matches() && m.equals("PUT")) return changePassword(b.self(b.session(ex), x.group(1)), CondoBackend.body(ex));
        if ((x = ACCOUNT.matcher(p)).matches() && m.equals("PUT")) return updateDetails(b.self(b.session(ex), x.group(1)), CondoBackend.body(ex));
        if ((x = SETTING.matcher(p)).matches() && m.equals("GET")) {
            CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
            return b.config(ex, a.unitId == null ? CondoBackend.SEED_CONDO_ID : b.units.get(a.unitId).condoId, false, x.group(1));
        }
        if ((x = EVENTS.matcher(p)).matches()) {
            CondoBackend.Account a = b.self(b.session(ex), x.group(1));
            long eventId = deletionEvents.computeIfAbsent(a.id, k -> b.nextId++);
            if (m.equals("GET") && x.group(2) == null) return b.ok(b.paged(List.of(event(a, eventId)), q));
            if (m.equals("PUT") && x.group(2) != null) {
                if (Long.parseLong(x.group(2)) != eventId) throw new CondoBackend.Fail(404, "Event not found: " + x.group(2));
                a.pendingRemovalDate = a.pendingRemovalDate != 0 ? 0 : System.currentTimeMillis() + deletionDays(a) * DAY_MS;
                return b.ok(b.single(event(a, eventId)));
            }
        }
        if ((x = REQUESTS.matcher(p)).matches()) {
            CondoBackend.Unit u = mainAccountsUnit(ex, x.group(1), x.group(2));
            if (m.equals("GET") && x.group(3) == null) {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject r : b.pairings)
                    if (r.getAsJsonObject("unit").get("id").getAsLong() == u.id && "PENDING".equals(r.get("status").getAsString())) out.add(r);
                return b.ok(b.paged(out, q));
            }
            if (m.equals("PUT") && x.group(3) != null) return decide(u, Long.parseLong(x.group(3)), x.group(4).equals("approval"), CondoBackend.body(ex));
        }
        if ((x = RESIDENTS.matcher(p)).matches()) {
            if (m.equals("GET") && x.group(3) == null) {
                CondoBackend.Account a = b.accounts.get(b.session(ex).accountId);
                CondoBackend.Unit u = b.unit(x.group(2));
                if (u.condoId != b.condo(x.group(1)) || !Objects.equals(a.unitId, u.id)) throw new CondoBackend.Fail(403, "Not a resident of this unit");
                List<JsonElement> out = new ArrayList<>();
                for (CondoBackend.Account r : b.accounts.values()) if (Objects.equals(r.unitId, u.id)) out.add(link(u, r));
                return b.ok(b.paged(out, q));
            }
            if (x.group(3) != null && (m.equals("DELETE") && x.group(4) == null || m.equals("PUT") && x.group(4) != null)) {
                CondoBackend.Unit u = mainAccountsUnit(ex, x.group(1), x.group(2));
                CondoBackend.Account r = b.accounts.get(Long.parseLong(x.group(3)));
                if (r == null || !Objects.equals(r.unitId, u.id)) throw new CondoBackend.Fail(404, "No such account in unit " + u.unitNo);
                if (r.id == u.primaryId) throw new CondoBackend.Fail(422, "The main account can't do this to itself");
                if (m.equals("DELETE")) {
                    r.unitId = null; r.role = null; linkedSince.remove(r.id);
                    return b.ok(b.single(b.obj("id", r.id, "message", "Removed from unit " + u.unitNo)));
                }
                b.accounts.get(u.primaryId).role = "member";
                u.primaryId = r.id; r.role = "primary";
                return b.ok(b.single(link(u, r)));
            }
        }
        return null;
    }

    /** Body: {"password" (current), "rawPassword" (new), "confirmPassword"}. */
    Object[] changePassword(CondoBackend.Account a, JsonObject body) {
        if (!java.security.MessageDigest.isEqual(a.hash, CondoBackend.hash(a.salt, CondoBackend.req(body, "password")))) throw new CondoBackend.Fail(401, "Current password is wrong");
        String pw = CondoBackend.req(body, "rawPassword");
        if (!pw.equals(CondoBackend.req(body, "confirmPassword"))) throw new CondoBackend.Fail(422, "Passwords do not match");
        if (pw.length() < 8) throw new CondoBackend.Fail(422, "Password must have at least 8 characters");
        b.rnd.nextBytes(a.salt);
        a.hash = CondoBackend.hash(a.salt, pw);
        return b.ok(b.obj("message", "Password changed"));
    }

    /** Body: UpdateProfileRequest {"id", "details": {"firstName", "emailAddress", "mobileNumber": {"number"}}}. */
    Object[] updateDetails(CondoBackend.Account a, JsonObject body) {
        if (body.get("id") == null || body.get("id").getAsLong() != a.id) throw new CondoBackend.Fail(422, "id does not match the account");
        if (!body.has("details") || !body.get("details").isJsonObject()) throw new CondoBackend.Fail(400, "Missing field: details");
        JsonObject d = body.getAsJsonObject("details");
        String name = CondoBackend.req(d, "firstName"), email = CondoBackend.req(d, "emailAddress");
        String mobile = d.has("mobileNumber") && d.get("mobileNumber").isJsonObject() ? CondoBackend.req(d.getAsJsonObject("mobileNumber"), "number") : null;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new CondoBackend.Fail(422, "Invalid email address");
        if (mobile == null || !mobile.matches("\\d{6,15}")) throw new CondoBackend.Fail(422, "Invalid mobile number");
        a.fullName = name; a.email = email; a.mobileNo = mobile;
        return b.ok(b.single(b.accountInfo(a)));
    }

    long deletionDays(CondoBackend.Account a) {
        long condo = a.unitId == null ? CondoBackend.SEED_CONDO_ID : b.units.get(a.unitId).condoId;
        for (JsonObject c : b.configs)
            if (c.get("condoId").getAsLong() == condo && c.get("name").getAsString().equals("DELETE_ACCOUNT_DAYS")) return c.get("value").getAsLong();
        return 30;
    }

    JsonObject event(CondoBackend.Account a, long eventId) {
        return b.obj("id", eventId, "type", "ACCOUNT_DELETION", "residentAccountId", a.id, "scheduled", a.pendingRemovalDate != 0);
    }

    /** The unit, when the session's account is its main account. */
    CondoBackend.Unit mainAccountsUnit(HttpExchange ex, String condoId, String unitId) {
        CondoBackend.Session s = b.session(ex);
        CondoBackend.Unit u = b.unit(unitId);
        if (u.condoId != b.condo(condoId)) throw new CondoBackend.Fail(404, "Unit not found: " + unitId);
        if (u.primaryId == null || u.primaryId != s.accountId) throw new CondoBackend.Fail(403, "Only the unit's main account can do this");
        return u;
    }

    /** Approves (the requester joins the unit) or rejects a pending pairing request to the unit. Body: {"id"}. */
    Object[] decide(CondoBackend.Unit u, long requestId, boolean approve, JsonObject body) {
        if (body.get("id") == null || body.get("id").getAsLong() != requestId) throw new CondoBackend.Fail(422, "id does not match the request");
        for (JsonObject r : b.pairings) {
            if (r.get("id").getAsLong() != requestId || r.getAsJsonObject("unit").get("id").getAsLong() != u.id) continue;
            if (!"PENDING".equals(r.get("status").getAsString())) throw new CondoBackend.Fail(422, "The request is no longer pending");
            r.addProperty("status", approve ? "APPROVED" : "REJECTED");
            if (approve) {
                CondoBackend.Account a = b.accounts.get(r.get("residentAccountId").getAsLong());
                if (a.unitId != null) throw new CondoBackend.Fail(422, "Account is already paired to a unit");
                a.unitId = u.id; a.role = "member";
                linkedSince.put(a.id, System.currentTimeMillis());
            }
            return b.ok(b.single(r));
        }
        throw new CondoBackend.Fail(404, "Pairing request not found: " + requestId);
    }

    /** PrimaryResidentLink: id (= account id), createdDate, residentAccount, isPrimary. */
    JsonObject link(CondoBackend.Unit u, CondoBackend.Account r) {
        return b.obj("id", r.id, "createdDate", linkedSince.getOrDefault(r.id, startedAt), "residentAccount", b.residentAccount(r),
                "isPrimary", Objects.equals(u.primaryId, r.id));
    }
}
