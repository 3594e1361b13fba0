// Part of the condo backend stand-in (see CondoBackend): the endpoints of the smart-home controls (resi_smart_controls).
// The smart-home screens send the condo id of their own config (DrarezaConfig, 17); the unit must be the signed-in
// resident's. Each unit gets rooms with devices of every type the app renders; device state is the JSON text "data"
// that commands (PUT {"id","data":"{key:value}"}) merge into, and every change is kept as a history event.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.*;
import java.util.regex.*;

final class SmartHomeRoutes implements CondoBackend.Routes {
    static final long SMART_CONDO_ID = 17;
    static final String LOGO_OPTIONS = "https://cdn.residence.example/scenes/home.png,https://cdn.residence.example/scenes/night.png,https://cdn.residence.example/scenes/away.png";
    private static final String UNIT = "api/condos/(\\d+)/condo-units/(\\d+)/";
    private static final Pattern
            GROUPS = Pattern.compile(UNIT + "smart-device-groups(?:/(\\d+|update-order))?(/save-devices)?"),
            DEVICES = Pattern.compile(UNIT + "smart-devices(?:/(\\d+|update-order|confirm-pairing))?(?:/(start|stop|wakeup|refresh))?"),
            SCHEDULES = Pattern.compile(UNIT + "smart-devices/(\\d+)/schedule-config-groups(?:/(\\d+))?"),
            SCENES = Pattern.compile(UNIT + "smart-scenes(?:/(\\d+))?(/run)?"),
            TRUSTED = Pattern.compile(UNIT + "residents/(\\d+)/trusted-devices"),
            SERVING = Pattern.compile(UNIT + "serving-requests(?:/(\\d+))?(/cancel)?"),
            ACCOUNTS = Pattern.compile(UNIT + "smart-accounts(?:/(vendors|thirdparty/([A-Z_]+)/add|[^/]+))?"),
            SLOTS = Pattern.compile("api/condos/(\\d+)/serving-time-slots(/open-days)?");
    /** Activation appointments are made on weekdays, 09:00-11:00 and 14:00-16:00 in the condo's time zone. */
    static final TimeZone CONDO_ZONE = TimeZone.getTimeZone("Asia/Singapore");
    static final int[] SLOT_HOURS = {9, 14};

    private final CondoBackend b;
    /** Per unit: rooms (id, name, sortOrder, deviceIds), devices by id, scenes, schedules by device id. */
    final Map<Long, List<JsonObject>> rooms = new HashMap<>();
    final Map<Long, Map<Long, JsonObject>> devices = new HashMap<>();
    final Map<Long, List<JsonObject>> scenes = new HashMap<>();
    final Map<Long, List<JsonObject>> schedules = new HashMap<>();
    /** Vendors whose accounts a unit can link, and the linked accounts per unit. */
    static final String[][] VENDORS = {{"LG_THINQ", "LG ThinQ"}, {"SMARTTHINGS", "SmartThings"}};
    private final Map<Long, List<JsonObject>> accounts = new HashMap<>();
    /** Smart-home activation requests per unit. */
    private final Map<Long, List<JsonObject>> serving = new HashMap<>();
    /** Trusted installations per resident account. */
    private final Map<Long, List<JsonObject>> trusted = new HashMap<>();

    SmartHomeRoutes(CondoBackend b) {
        this.b = b;
        b.condos.put(SMART_CONDO_ID, "SMART");
        b.configs.add(b.obj("id", 4000, "name", "SMART_SCENE_LOGO_OPTIONS", "value", LOGO_OPTIONS,
                "condoId", SMART_CONDO_ID, "public", true));
    }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) throws IOException {
        Matcher x;
        if ((x = TRUSTED.matcher(p)).matches()) {
            long unit = unit(ex, x);
            CondoBackend.Account a = b.self(b.session(ex), x.group(3));
            List<JsonObject> list = trusted.computeIfAbsent(a.id, k -> new ArrayList<>());
            if (m.equals("GET")) {
                String inst = q.getOrDefault("installationId", "");
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject t : list) if (t.get("installationId").getAsString().equals(inst)) out.add(t);
                return b.ok(b.paged(out, q));
            }
            JsonObject body = CondoBackend.body(ex);
            JsonObject t = b.obj("id", b.nextId++, "installationId", CondoBackend.req(body, "installationId"),
                    "displayName", CondoBackend.opt(body, "displayName"), "modelName", CondoBackend.opt(body, "modelName"),
                    "modelNumber", CondoBackend.opt(body, "modelNumber"), "authMethod", CondoBackend.opt(body, "authMethod"), "unitId", unit);
            list.add(t);
            return b.ok(b.single(t));
        }
        if ((x = SLOTS.matcher(p)).matches() && m.equals("GET")) return slots(b.condo(x.group(1)), x.group(2) != null, q);
        if ((x = ACCOUNTS.matcher(p)).matches()) return accounts(m, unit(ex, x), x.group(3), x.group(4), q);
        if ((x = SERVING.matcher(p)).matches()) return serving(m, unit(ex, x), x.group(3), x.group(4) != null, ex, q);
        if ((x = SCHEDULES.matcher(p)).matches()) return schedule(m, unit(ex, x), device(unit(ex, x), x.group(3)), x.group(4), ex, q);
        if ((x = GROUPS.matcher(p)).matches()) return groups(m, unit(ex, x), x.group(3), x.group(4) != null, ex, q);
        if ((x = DEVICES.matcher(p)).matches()) return devices(m, unit(ex, x), x.group(3), x.group(4), ex, q);
        if ((x = SCENES.matcher(p)).matches()) return scenes(m, unit(ex, x), x.group(3), x.group(4) != null, ex, q);
        return null;
    }

    /** The unit of the path, which must be the signed-in resident's; its rooms and devices are made on first use. */
    private long unit(HttpExchange ex, Matcher x) {
        b.condo(x.group(1));
        CondoBackend.Session s = b.session(ex);
        if (s == null) throw new CondoBackend.Fail(401, "Not signed in");
        long unit = b.unit(x.group(2)).id;
        if (!Long.valueOf(unit).equals(b.accounts.get(s.accountId).unitId)) throw new CondoBackend.Fail(403, "Not your unit");
        if (!devices.containsKey(unit)) seed(unit);
        return unit;
    }

    private void seed(long unit) {
        Map<Long, JsonObject> d = new LinkedHashMap<>();
        devices.put(unit, d);
        rooms.put(unit, new ArrayList<>());
        scenes.put(unit, new ArrayList<>());
        schedules.put(unit, new ArrayList<>());
        Object[][] living = {
                {"SWITCH", "Ceiling Light", "{\"status\":\"off\"}"},
                {"DIMMER_SWITCH", "Reading Lamp", "{\"status\":\"on\",\"level\":40}"},
                {"COLOR_CONTROL", "Mood Light", "{\"status\":\"on\",\"level\":80,\"color\":\"#FF8800\"}"},
                {"AIRCON", "Aircon", "{\"status\":\"off\",\"temperature\":25,\"mode\":\"cool\",\"fspeed\":\"0\",\"temperatureRange\":{\"min\":16,\"max\":30}}"},
                {"BLINDS", "Blinds", "{\"status\":\"closed\"}"}};
        Object[][] kitchen = {
                {"REFRIGERATOR", "Fridge", "{\"status\":\"on\",\"temperatures\":[{\"locationName\":\"FRIDGE\",\"targetTemperature\":3,\"minTemperature\":1,\"maxTemperature\":7,\"unit\":\"C\"},{\"locationName\":\"FREEZER\",\"targetTemperature\":-18,\"minTemperature\":-23,\"maxTemperature\":-15,\"unit\":\"C\"}]}"},
                {"WASHER", "Washer", "{\"status\":\"off\",\"healthStatus\":\"online\",\"supportedActions\":[\"start\",\"stop\"],\"program\":\"Cotton\",\"remainingTime\":0}"},
                {"AIR_PURIFIER", "Air Purifier", "{\"status\":\"on\",\"mode\":\"auto\",\"fspeed\":\"1\",\"supportedModes\":[\"auto\",\"sleep\",\"dual_clean\"],\"airQuality\":{\"pm1\":5,\"pm2\":8,\"pm10\":12,\"odor\":\"Good\",\"humidity\":55,\"airQualityIndex\":\"Good\"}}"},
                {"LOCK", "Front Door", "{\"status\":\"locked\",\"battery\":80}"},
                {"SMOKE_SENSOR", "Smoke Sensor", "{\"status\":\"clear\",\"battery\":90}"}};
        room(unit, "Living Room", living, 1);
        room(unit, "Kitchen", kitchen, 2);
    }

    private void room(long unit, String name, Object[][] list, int order) {
        JsonArray ids = new JsonArray();
        for (Object[] t : list) {
            long id = b.nextId++;
            JsonObject dev = b.obj("id", id, "deviceId", "dev-" + id, "vendor", "CONDO", "deviceType", t[0],
                    "name", t[1], "data", t[2], "updatedDate", System.currentTimeMillis(), "supportsScene", !"SMOKE_SENSOR".equals(t[0]),
                    "supportsRoutines", true, "areaName", name, "sortOrder", (int) devices.get(unit).size() + 1);
            dev.add("deviceEvents", new JsonArray());
            devices.get(unit).put(id, dev);
            ids.add(id);
        }
        JsonObject r = b.obj("id", b.nextId++, "name", name, "sortOrder", order, "isDefaultGroup", false);
        r.add("deviceIds", ids);
        rooms.get(unit).add(r);
    }

    private JsonObject device(long unit, String id) {
        JsonObject d = devices.get(unit).get(Long.parseLong(id));
        if (d == null) throw new CondoBackend.Fail(404, "Smart device not found: " + id);
        return d;
    }

    /** A room as the app reads it: its devices in their own order. */
    private JsonObject roomView(long unit, JsonObject r) {
        JsonObject v = r.deepCopy();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : r.getAsJsonArray("deviceIds")) list.add(devices.get(unit).get(id.getAsLong()));
        list.sort(Comparator.comparingInt(o -> o.get("sortOrder").getAsInt()));
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        v.add("smartDevices", arr);
        return v;
    }

    List<JsonObject> sortedRooms(long unit) {
        List<JsonObject> list = new ArrayList<>(rooms.get(unit));
        list.sort(Comparator.comparingInt(o -> o.get("sortOrder").getAsInt()));
        return list;
    }

    private JsonObject room(long unit, String id) {
        for (JsonObject r : rooms.get(unit)) if (r.get("id").getAsLong() == Long.parseLong(id)) return r;
        throw new CondoBackend.Fail(404, "Room not found: " + id);
    }

    /** Applies {"smartX":[{id,sortOrder}]} to the items of the list by id. */
    private void reorder(Collection<JsonObject> items, JsonObject body, String key) {
        JsonArray order = body.getAsJsonArray(key);
        if (order == null) throw new CondoBackend.Fail(400, "Missing field: " + key);
        for (JsonElement e : order) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            JsonObject it = items.stream().filter(o -> o.get("id").getAsLong() == id).findFirst()
                    .orElseThrow(() -> new CondoBackend.Fail(404, "Not found: " + id));
            it.addProperty("sortOrder", e.getAsJsonObject().get("sortOrder").getAsInt());
        }
    }

    private Object[] groups(String m, long unit, String id, boolean save, HttpExchange ex, Map<String, String> q) throws IOException {
        if (id == null && m.equals("GET")) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : sortedRooms(unit)) out.add(roomView(unit, r));
            return b.ok(b.paged(out, q));
        }
        if (id == null && m.equals("POST")) {
            JsonObject r = b.obj("id", b.nextId++, "name", CondoBackend.req(CondoBackend.body(ex), "name"),
                    "sortOrder", rooms.get(unit).size() + 1, "isDefaultGroup", false);
            r.add("deviceIds", new JsonArray());
            rooms.get(unit).add(r);
            return b.ok(b.single(roomView(unit, r)));
        }
        if ("update-order".equals(id) && m.equals("PUT")) {
            JsonObject body = CondoBackend.body(ex);
            reorder(rooms.get(unit), body, "smartDeviceGroups");
            return b.ok(b.single(body)); // an object entity: the app reads this answer as PagedResult<JsonObject>
        }
        if (id == null || "update-order".equals(id)) return null;
        JsonObject r = room(unit, id);
        if (save && m.equals("POST")) {
            JsonArray ids = CondoBackend.body(ex).getAsJsonArray("deviceIds");
            if (ids == null) throw new CondoBackend.Fail(400, "Missing field: deviceIds");
            for (JsonElement e : ids) device(unit, e.getAsString());
            for (JsonObject o : rooms.get(unit)) if (o != r) o.getAsJsonArray("deviceIds").asList().removeIf(ids::contains);
            r.add("deviceIds", ids.deepCopy());
            return b.ok(b.single(roomView(unit, r)));
        }
        if (m.equals("PUT")) {
            r.addProperty("name", CondoBackend.req(CondoBackend.body(ex), "name"));
            return b.ok(b.single(roomView(unit, r)));
        }
        if (m.equals("DELETE")) {
            rooms.get(unit).remove(r);
            return b.ok(b.single(roomView(unit, r)));
        }
        return null;
    }

    private Object[] devices(String m, long unit, String id, String action, HttpExchange ex, Map<String, String> q) throws IOException {
        if (id == null && m.equals("GET")) {
            List<JsonElement> out = new ArrayList<>(devices.get(unit).values());
            return b.ok(b.paged(out, q));
        }
        if ("update-order".equals(id) && m.equals("PUT")) {
            JsonObject body = CondoBackend.body(ex);
            reorder(devices.get(unit).values(), body, "smartDevices");
            return b.ok(b.single(body));
        }
        if ("confirm-pairing".equals(id) && m.equals("POST")) {
            // Confirmed once the unit holds a device under that id (the aircon that joined the Wi-Fi).
            String deviceId = CondoBackend.req(CondoBackend.body(ex), "deviceId");
            List<JsonElement> paired = new ArrayList<>();
            for (JsonObject d : devices.get(unit).values()) if (deviceId.equals(d.get("deviceId").getAsString())) paired.add(d);
            if (paired.isEmpty()) throw new CondoBackend.Fail(404, "No device is waiting to be paired");
            return b.ok(b.paged(paired, q));
        }
        if (id == null) return null;
        return control(m, device(unit, id), action, ex);
    }

    /** One device's address: its state (GET), start/stop/wakeup/refresh (GET) and a change (PUT); a booked facility's too (WalletRoutes). */
    Object[] control(String m, JsonObject d, String action, HttpExchange ex) throws IOException {
        if (action != null && m.equals("GET")) {
            switch (action) {
                case "start": change(d, "status", new JsonPrimitive("running")); break;
                case "stop": change(d, "status", new JsonPrimitive("off")); break;
                case "wakeup": change(d, "status", new JsonPrimitive("on")); break;
                default: break; // refresh: the state as it stands
            }
            return b.ok(b.single(d));
        }
        if (m.equals("GET")) return b.ok(b.single(d));
        if (m.equals("PUT")) {
            JsonObject body = CondoBackend.body(ex);
            String name = CondoBackend.opt(body, "name");
            if (name != null) {
                if (name.isEmpty() || name.length() > 50) throw new CondoBackend.Fail(422, "A name has 1 to 50 characters");
                d.addProperty("name", name);
                event(d, "name", name);
            }
            String data = CondoBackend.opt(body, "data");
            if (data != null) {
                JsonElement parsed = JsonParser.parseString(data);
                if (!parsed.isJsonObject() || parsed.getAsJsonObject().size() == 0) throw new CondoBackend.Fail(400, "data holds no setting");
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) change(d, e.getKey(), e.getValue());
            }
            if (name == null && data == null) throw new CondoBackend.Fail(400, "Missing field: data");
            return b.ok(b.single(d));
        }
        return null;
    }

    /** Sets one key of the device's state; a fridge zone list updates the zones of the same locationName. */
    private void change(JsonObject d, String key, JsonElement value) {
        JsonObject state = JsonParser.parseString(d.get("data").getAsString()).getAsJsonObject();
        if (key.equals("temperatures") && value.isJsonArray() && state.has("temperatures")) {
            for (JsonElement z : value.getAsJsonArray())
                for (JsonElement old : state.getAsJsonArray("temperatures"))
                    if (old.getAsJsonObject().get("locationName").equals(z.getAsJsonObject().get("locationName")))
                        old.getAsJsonObject().add("targetTemperature", z.getAsJsonObject().get("targetTemperature"));
        } else {
            state.add(key, value);
        }
        d.addProperty("data", state.toString());
        event(d, key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }

    private void event(JsonObject d, String key, String value) {
        long now = System.currentTimeMillis();
        d.addProperty("updatedDate", now);
        // As the app's HistoryEvent reads it: type 0 and 1 are a lock's unlocked and locked, 2 any other change.
        int type = !key.equals("status") ? 2 : value.equals("unlocked") ? 0 : value.equals("locked") ? 1 : 2;
        d.getAsJsonArray("deviceEvents").add(b.obj("id", b.nextId++, "type", type, "eventDate", now, "descriptionText", key + ": " + value));
    }

    private Object[] scenes(String m, long unit, String id, boolean run, HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> list = scenes.get(unit);
        if (id == null && m.equals("GET")) return b.ok(b.paged(new ArrayList<>(list), q));
        if (id == null && m.equals("POST")) {
            JsonObject s = scene(unit, CondoBackend.body(ex));
            s.addProperty("id", b.nextId++);
            list.add(s);
            return b.ok(b.single(s));
        }
        if (id == null) return null;
        JsonObject s = list.stream().filter(o -> o.get("id").getAsLong() == Long.parseLong(id)).findFirst()
                .orElseThrow(() -> new CondoBackend.Fail(404, "Scene not found: " + id));
        if (run && m.equals("POST")) {
            for (JsonElement a : s.getAsJsonObject("smartSceneData").getAsJsonArray("actions")) {
                JsonObject act = a.getAsJsonObject();
                JsonObject d = devices.get(unit).get(act.get("deviceId").getAsLong());
                // The app sends the command as it shows it ("On", "Off").
                if (d != null) change(d, "status", new JsonPrimitive(act.get("command").getAsString().toLowerCase(Locale.ROOT)));
            }
            return b.ok(b.single(s));
        }
        if (m.equals("PUT")) {
            JsonObject n = scene(unit, CondoBackend.body(ex));
            for (Map.Entry<String, JsonElement> e : n.entrySet()) s.add(e.getKey(), e.getValue());
            return b.ok(b.single(s));
        }
        if (m.equals("DELETE")) {
            list.remove(s);
            return b.ok(b.single(s));
        }
        return null;
    }

    /** A scene body: a name, a logo and at least one action, each on a device of the unit. */
    private JsonObject scene(long unit, JsonObject body) {
        String name = CondoBackend.req(body, "name");
        JsonObject data = body.getAsJsonObject("smartSceneData");
        JsonArray actions = data == null ? null : data.getAsJsonArray("actions");
        if (actions == null || actions.size() == 0) throw new CondoBackend.Fail(422, "A scene needs at least one action");
        for (JsonElement a : actions) device(unit, a.getAsJsonObject().get("deviceId").getAsString());
        JsonObject s = b.obj("name", name, "logoUrl", CondoBackend.opt(body, "logoUrl"));
        s.add("smartSceneData", data.deepCopy());
        return s;
    }

    private Object[] schedule(String m, long unit, JsonObject d, String id, HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> list = schedules.get(unit);
        long deviceId = d.get("id").getAsLong();
        if (m.equals("GET") && id == null) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject s : list) if (s.get("smartDeviceId").getAsLong() == deviceId) out.add(s);
            return b.ok(b.paged(out, q));
        }
        if (m.equals("POST") && id == null) {
            JsonObject body = CondoBackend.body(ex);
            String day = CondoBackend.req(body, "dayOfWeek");
            for (JsonObject s : list)
                if (s.get("smartDeviceId").getAsLong() == deviceId && s.get("dayOfWeek").getAsString().equals(day))
                    throw new CondoBackend.Fail(422, "The device already has a routine on " + day);
            JsonObject s = b.obj("id", b.nextId++, "smartDeviceId", deviceId, "dayOfWeek", day);
            applySchedule(s, body);
            list.add(s);
            countRoutines(list, d);
            return b.ok(b.single(s));
        }
        if (m.equals("PUT") && id != null) {
            JsonObject s = list.stream().filter(o -> o.get("id").getAsLong() == Long.parseLong(id) && o.get("smartDeviceId").getAsLong() == deviceId)
                    .findFirst().orElseThrow(() -> new CondoBackend.Fail(404, "Routine not found: " + id));
            applySchedule(s, CondoBackend.body(ex));
            countRoutines(list, d);
            return b.ok(b.single(s));
        }
        return null;
    }

    /** The device's routine days that are on, as its answers carry them. */
    private static void countRoutines(List<JsonObject> list, JsonObject d) {
        d.addProperty("activeRoutinesCount", list.stream().filter(s -> s.get("smartDeviceId").getAsLong() == d.get("id").getAsLong()
                && s.get("enabled").getAsBoolean()).count());
    }

    private static void applySchedule(JsonObject s, JsonObject body) {
        if (body.has("enabled")) s.addProperty("enabled", body.get("enabled").getAsBoolean());
        else if (!s.has("enabled")) s.addProperty("enabled", false);
        if (body.has("smartDeviceScheduleConfigs")) s.add("smartDeviceScheduleConfigs", body.get("smartDeviceScheduleConfigs").deepCopy());
        else if (!s.has("smartDeviceScheduleConfigs")) s.add("smartDeviceScheduleConfigs", new JsonArray());
    }

    private static Calendar day(long millis) {
        Calendar c = Calendar.getInstance(CONDO_ZONE);
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private boolean taken(long from) {
        for (List<JsonObject> list : serving.values())
            for (JsonObject r : list)
                if (r.get("from").getAsLong() == from && !"CANCELLED".equals(r.get("status").getAsString())) return true;
        return false;
    }

    private JsonArray slotsOf(Calendar midnight) {
        JsonArray out = new JsonArray();
        int dow = midnight.get(Calendar.DAY_OF_WEEK);
        boolean weekday = dow != Calendar.SATURDAY && dow != Calendar.SUNDAY;
        boolean future = midnight.getTimeInMillis() > System.currentTimeMillis();
        for (int i = 0; i < SLOT_HOURS.length; i++) {
            long from = midnight.getTimeInMillis() + SLOT_HOURS[i] * 3_600_000L, to = from + 2 * 3_600_000L;
            out.add(b.obj("from", from, "to", to, "available", weekday && future && !taken(from), "timeSlotConfigId", i + 1,
                    "name", String.format("%02d:00 - %02d:00", SLOT_HOURS[i], SLOT_HOURS[i] + 2), "slotDuration", 120));
        }
        return out;
    }

    /** The next 60 days (open-days), or one day's slots (date = any instant of that day). */
    private Object[] slots(long condo, boolean openDays, Map<String, String> q) {
        if (!"SMART_HOME_ACTIVATION".equals(q.get("servingTypeCode"))) throw new CondoBackend.Fail(400, "Unknown servingTypeCode");
        List<JsonElement> out = new ArrayList<>();
        if (openDays) {
            Calendar c = day(System.currentTimeMillis());
            for (int i = 0; i < 60; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                JsonArray s = slotsOf(c);
                boolean open = false, any = false;
                for (JsonElement e : s) {
                    any |= e.getAsJsonObject().get("from").getAsLong() > System.currentTimeMillis()
                            && c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
                    open |= e.getAsJsonObject().get("available").getAsBoolean();
                }
                if (any) out.add(b.obj("date", c.getTimeInMillis(), "available", open, "fullyBooked", !open, "remarks", ""));
            }
        } else {
            String date = q.get("date");
            if (date == null) throw new CondoBackend.Fail(400, "Missing date");
            slotsOf(day(Long.parseLong(date))).forEach(out::add);
        }
        return b.ok(b.paged(out, Map.of("size", "100")));
    }

    private Object[] serving(String m, long unit, String id, boolean cancel, HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> list = serving.computeIfAbsent(unit, k -> new ArrayList<>());
        if (id == null && m.equals("GET")) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : list)
                if (r.get("servingTypeCode").getAsString().equals(q.get("servingTypeCode")) && !"CANCELLED".equals(r.get("status").getAsString()))
                    out.add(r);
            return b.ok(b.paged(out, q));
        }
        if (id == null && m.equals("POST")) {
            JsonObject body = CondoBackend.body(ex);
            String type = CondoBackend.req(body, "servingTypeCode");
            long from = Long.parseLong(CondoBackend.req(body, "from")), to = Long.parseLong(CondoBackend.req(body, "to"));
            for (JsonObject r : list)
                if (r.get("servingTypeCode").getAsString().equals(type) && "PENDING".equals(r.get("status").getAsString()))
                    throw new CondoBackend.Fail(460, "The unit already has an appointment");
            boolean offered = false;
            for (JsonElement e : slotsOf(day(from)))
                offered |= e.getAsJsonObject().get("from").getAsLong() == from && e.getAsJsonObject().get("available").getAsBoolean();
            if (!offered) throw new CondoBackend.Fail(422, "This time slot is not available");
            JsonObject r = b.obj("id", b.nextId++, "servingTypeCode", type, "from", from, "to", to, "status", "PENDING",
                    "requestBy", CondoBackend.req(body, "requestBy"), "contactNumber", CondoBackend.req(body, "contactNumber"),
                    "remarks", CondoBackend.opt(body, "remarks"));
            list.add(r);
            return b.ok(b.single(r));
        }
        if (id == null) return null;
        JsonObject r = list.stream().filter(o -> o.get("id").getAsLong() == Long.parseLong(id)).findFirst()
                .orElseThrow(() -> new CondoBackend.Fail(404, "Request not found: " + id));
        if (cancel && m.equals("PUT")) {
            if (!"PENDING".equals(r.get("status").getAsString())) throw new CondoBackend.Fail(422, "Only a pending appointment can be cancelled");
            r.addProperty("status", "CANCELLED");
            return b.ok(b.single(r));
        }
        if (!cancel && m.equals("GET")) return b.ok(b.single(r));
        return null;
    }

    /**
     * The vendor list, the unit's linked accounts, the start of a link (the vendor's sign-in page,
     * where the link is made outside the app) and an unlink.
     */
    private Object[] accounts(String m, long unit, String path, String addVendor, Map<String, String> q) {
        List<JsonObject> linked = accounts.computeIfAbsent(unit, k -> new ArrayList<>());
        List<JsonElement> out = new ArrayList<>();
        if ("vendors".equals(path) && m.equals("GET")) {
            for (String[] v : VENDORS) out.add(b.obj("vendor", v[0], "name", v[1], "logoUrl", "", "isLinked", false, "accountId", ""));
            return b.ok(b.paged(out, q));
        }
        if (path == null && m.equals("GET")) {
            out.addAll(linked);
            return b.ok(b.paged(out, q));
        }
        if (addVendor != null && m.equals("GET")) {
            if (Arrays.stream(VENDORS).noneMatch(v -> v[0].equals(addVendor))) throw new CondoBackend.Fail(404, "Unknown vendor: " + addVendor);
            return b.ok(b.single(b.obj("authenticationUrl", "https://accounts.vendor.example/" + addVendor.toLowerCase() + "/link?unit=" + unit)));
        }
        if (path != null && m.equals("DELETE")) {
            String vendor = q.get("vendor");
            if (!linked.removeIf(a -> a.get("accountId").getAsString().equals(path) && a.get("vendor").getAsString().equals(vendor)))
                throw new CondoBackend.Fail(404, "No such account: " + path);
            return b.ok(b.single(b.obj("accountId", path, "vendor", vendor)));
        }
        return null;
    }

}
