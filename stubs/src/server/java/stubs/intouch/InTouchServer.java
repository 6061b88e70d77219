/*
 * Stands in for the InTouch servers: the OAuth host's client-credentials token endpoint
 * (api/security/oauth/token) and the InTouch REST API (iot/api/...) on one port. It keeps the
 * clients, tokens, devices, alarms, geofences and trips it is sent in memory and answers from them,
 * with the status codes the SDK's requests expect. The collector stand-in hands it each frame it
 * keeps, filed as a position of the device whose code is the frame's id; drives, events, alarm logs
 * and geofence activity are worked out from those positions (distances in metres, geofence entry
 * and exit times in seconds as their Integer fields hold).
 * Point the SDK at it with intouch.api.url = url() and intouch.outpost.url = url() + "api/".
 */
package stubs.intouch;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InTouchServer {

    private static InTouchServer shared;

    private final HttpServer server;
    private final Map<String, String> clients = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Long, JsonObject> alarms = new LinkedHashMap<>();
    private final Map<Long, JsonObject> geofences = new LinkedHashMap<>();
    private final Map<String, JsonObject> trips = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> positions = new HashMap<>();
    private long nextId = 1001;
    private boolean maintenance;

    private InTouchServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static InTouchServer start() throws IOException {
        return new InTouchServer();
    }

    /** One server for the whole run, with the SDK settings pointed at it (the SDK keeps its client). */
    public static synchronized InTouchServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty("intouch.api.url", shared.url());
            System.setProperty("intouch.outpost.url", shared.url() + "api/");
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void addClient(String clientId, String clientSecret) {
        clients.put(clientId, clientSecret);
    }

    /** Files the content of a frame the collector kept as a position of the device with that code. */
    public synchronized void position(String deviceCode, String content) {
        positions.computeIfAbsent(deviceCode, k -> new ArrayList<>()).add(JsonParser.parseString(content).getAsJsonObject());
    }

    /** While on, every request is answered 503, as during the service's maintenance breaks. */
    public synchronized void maintenance(boolean on) {
        maintenance = on;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (maintenance) {
                send(ex, 503, null);
                return;
            }
            if (path.equals("/api/security/oauth/token") && method.equals("POST")) {
                token(ex, decode(body));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only an exact lowercase "bearer " prefix is accepted here. HTTP treats the
            // authentication scheme name as case-insensitive, and OAuth 2.0 bearer usage writes it
            // "Bearer". So in this stub a request sending "Bearer <token>" with a valid token
            // still gets 401.
            if (auth == null || !auth.startsWith("bearer ") || !tokens.contains(auth.substring(7))) {
                send(ex, 401, null);
                return;
            }
            route(ex, method, path.replaceFirst("^/iot/api/", ""), query, body);
        } catch (RuntimeException e) {
            send(ex, 400, null);
        }
    }

    private void token(HttpExchange ex, Map<String, String> form) throws IOException {
        // Client credentials are read only from the form body. The OAuth 2.0 standard has the
        // token endpoint also accept them through HTTP Basic authentication, which this stub
        // ignores. A client that sends its id and secret only in a Basic header therefore gets 400
        // here, because no client_id is found in the form.
        if (!"client_credentials".equals(form.get("grant_type")) || form.get("client_id") == null) {
            // Error replies from this token endpoint carry no body at all. OAuth 2.0 token errors
            // come as a JSON object with an error field, so an SDK that reads that field finds
            // nothing in this stub.
            send(ex, 400, null);
        } else if (!form.get("client_id").equals("") && form.get("client_secret") != null
                && form.get("client_secret").equals(clients.get(form.get("client_id")))) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            // The reply has no expires_in field. The token stays in the set for the life of the
            // server, so in this stub it never expires and no renewal is ever forced.
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            reply.addProperty("token_type", "bearer");
            send(ex, 200, reply);
        } else {
            send(ex, 401, null);
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> q, String body) throws IOException {
        Matcher m;
        String key = method + " " + path;
        if (key.equals("POST device/")) {
            send(ex, 200, registerDevice(decode(body)));
        } else if (key.equals("GET devices/") || key.equals("GET devices/info/") || key.equals("GET devices/hardwareinfo/")) {
            List<JsonObject> found = select(devices, q.get("id"));
            send(ex, found == null ? 404 : 200, data(found, path));
        } else if (key.equals("GET devices/drives/")) {
            JsonArray drives = drives(devices.get(Long.valueOf(q.get("deviceId"))), q);
            send(ex, drives == null ? 404 : 200, wrap(drives));
        } else if ((m = match("GET devices/(\\d+)/events/", key)) != null) {
            JsonObject events = events(devices.get(Long.valueOf(m.group(1))), q);
            send(ex, events == null ? 404 : 200, wrap(events));
        } else if (key.equals("GET admin/deviceData")) {
            lastData(ex, q);
        } else if (key.equals("POST alarms/")) {
            createAlarm(ex, decode(body));
        } else if (key.equals("GET alarms/")) {
            JsonArray out = new JsonArray();
            for (JsonObject alarm : alarms.values()) {
                if (matches(alarm.get("id"), q.get("id")) && matches(alarm.get("deviceId"), q.get("deviceId"))
                        && matches(alarm.get("alarmType"), q.get("alarmType"))) {
                    out.add(alarm);
                }
            }
            send(ex, 200, wrap(out));
        } else if (key.equals("GET alarms/alarmlogs/")) {
            boolean types = q.get("alarmType") == null || q.get("alarmType").matches("\\d+(,\\d+)*");
            JsonArray logs = alarmLogs(select(devices, q.get("deviceId")), q);
            send(ex, !types ? 400 : logs == null ? 404 : 200, wrap(logs));
        } else if ((m = match("POST alarms/(\\d+)", key)) != null) {
            JsonObject alarm = alarms.get(Long.valueOf(m.group(1)));
            if (alarm != null) {
                putAlarmFields(alarm, decode(body));
            }
            send(ex, alarm == null ? 404 : 200, null);
        } else if ((m = match("DELETE alarms/([\\d,]+)", key)) != null) {
            send(ex, remove(alarms, m.group(1)) ? 200 : 404, null);
        } else if (key.equals("POST geofences/")) {
            JsonObject fence = new JsonObject();
            fence.addProperty("id", nextId++);
            fence.addProperty("creationTime", System.currentTimeMillis());
            putFenceFields(fence, decode(body));
            geofences.put(fence.get("id").getAsLong(), fence);
            send(ex, 201, idOf(fence));
        } else if (key.equals("GET geofences/")) {
            List<JsonObject> found = select(geofences, q.get("id"));
            JsonArray out = new JsonArray();
            for (JsonObject fence : found == null ? new ArrayList<JsonObject>() : found) {
                JsonObject copy = fence.deepCopy();
                if ("true".equals(q.get("ignoreGeometry"))) {
                    copy.remove("geometry");
                }
                out.add(copy);
            }
            send(ex, found == null ? 404 : 200, wrap(out));
        } else if ((m = match("POST geofences/(\\d+)", key)) != null) {
            JsonObject fence = geofences.get(Long.valueOf(m.group(1)));
            if (fence != null) {
                putFenceFields(fence, decode(body));
            }
            send(ex, fence == null ? 404 : 200, fence == null ? null : idOf(fence));
        } else if ((m = match("DELETE geofences/([\\d,]+)", key)) != null) {
            send(ex, remove(geofences, m.group(1)) ? 200 : 404, null);
        } else if (key.equals("GET geofences/activities/")) {
            JsonArray activities = activities(select(devices, q.get("deviceId")), select(geofences, q.get("geofenceId")), q);
            send(ex, activities == null ? 404 : 201, wrap(activities));
        } else if (key.equals("POST trips/")) {
            createTrip(ex, JsonParser.parseString(body).getAsJsonObject());
        } else if (key.equals("GET trips/")) {
            listTrips(ex, q);
        } else if ((m = match("GET trips/([^/]+)", key)) != null) {
            JsonObject trip = trips.get(m.group(1));
            JsonArray out = new JsonArray();
            if (trip != null) {
                out.add(trip);
            }
            send(ex, trip == null ? 404 : 200, wrap(out));
        } else if ((m = match("DELETE trips/([^/]+)/close", key)) != null) {
            closeTrip(ex, trips.get(m.group(1)));
        } else {
            send(ex, 404, null);
        }
    }

    private JsonObject registerDevice(Map<String, String> form) {
        JsonObject device = null;
        for (JsonObject d : devices.values()) {
            if (d.get("deviceCode").getAsString().equals(form.get("deviceCode"))) {
                device = d;
            }
        }
        if (device == null) {
            device = new JsonObject();
            long id = nextId++;
            device.addProperty("id", id);
            device.addProperty("entityId", id * 10);
            device.addProperty("trackingCode", "TC" + id);
            device.addProperty("key", UUID.randomUUID().toString());
            device.addProperty("deviceCode", form.get("deviceCode"));
            device.addProperty("active", true);
            devices.put(id, device);
        }
        device.addProperty("name", form.get("deviceName"));
        device.addProperty("manufacturer", form.containsKey("make") ? form.get("make") : form.get("deviceBrand"));
        device.addProperty("model", form.containsKey("model") ? form.get("model") : form.get("deviceModel"));
        JsonObject reply = new JsonObject();
        reply.addProperty("deviceId", device.get("id").getAsLong());
        for (String k : new String[]{"entityId", "trackingCode", "key"}) {
            reply.add(k, device.get(k));
        }
        return reply;
    }

    private JsonObject data(List<JsonObject> found, String path) {
        JsonArray out = new JsonArray();
        for (JsonObject d : found == null ? new ArrayList<JsonObject>() : found) {
            JsonObject item = new JsonObject();
            List<String> keys = path.equals("devices/") ? Arrays.asList("id", "active")
                    : path.equals("devices/info/") ? Arrays.asList("id", "active", "name", "model", "manufacturer")
                    : Arrays.asList("id", "active", "name", "deviceCode", "trackingCode");
            for (String k : keys) {
                item.add(k, d.get(k));
            }
            out.add(item);
        }
        return wrap(out);
    }

    private void lastData(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonObject d : devices.values()) {
            if ((q.get("deviceId") == null || q.get("deviceId").equals(d.get("id").getAsString()))
                    && (q.get("trackingCode") == null || q.get("trackingCode").equals(d.get("trackingCode").getAsString()))) {
                JsonObject item = new JsonObject();
                item.add("deviceId", d.get("id"));
                JsonArray entityIds = new JsonArray();
                entityIds.add(d.get("entityId"));
                item.add("entityId", entityIds);
                item.add("uniqueId", d.get("trackingCode"));
                out.add(item);
            }
        }
        send(ex, out.size() == 0 ? 404 : 200, wrap(out));
    }

    private void createAlarm(HttpExchange ex, Map<String, String> form) throws IOException {
        for (String id : form.getOrDefault("deviceId", "").split("\\s*,\\s*")) {
            if (!id.matches("\\d+") || !devices.containsKey(Long.valueOf(id))) {
                send(ex, 404, null);
                return;
            }
        }
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", nextId++);
        alarm.addProperty("creationTime", System.currentTimeMillis());
        putAlarmFields(alarm, form);
        alarms.put(alarm.get("id").getAsLong(), alarm);
        send(ex, 201, idOf(alarm));
    }

    private void putAlarmFields(JsonObject alarm, Map<String, String> form) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().equals("deviceId") || e.getKey().equals("geofenceId")) {
                JsonArray ids = new JsonArray();
                for (String id : e.getValue().split("\\s*,\\s*")) {
                    ids.add(Long.valueOf(id));
                }
                alarm.add(e.getKey(), ids);
            } else if (e.getValue().matches("-?\\d+")) {
                alarm.addProperty(e.getKey(), Long.valueOf(e.getValue()));
            } else {
                alarm.addProperty(e.getKey(), e.getValue());
            }
        }
        alarm.addProperty("updationTime", System.currentTimeMillis());
    }

    private void putFenceFields(JsonObject fence, Map<String, String> form) {
        JsonObject geometry = JsonParser.parseString(form.get("geometry")).getAsJsonObject();
        fence.addProperty("name", form.get("name"));
        fence.addProperty("buffer", Double.valueOf(form.get("buffer")));
        fence.add("geometry", geometry);
        fence.add("type", geometry.get("type"));
        fence.addProperty("updationTime", System.currentTimeMillis());
    }

    private void createTrip(HttpExchange ex, JsonObject trip) throws IOException {
        if (!trip.has("deviceId") || !devices.containsKey(trip.get("deviceId").getAsLong())) {
            send(ex, 404, null);
            return;
        }
        String tripId = "T" + nextId++;
        long now = System.currentTimeMillis();
        trip.addProperty("tripId", tripId);
        trip.addProperty("status", 1);
        JsonObject summary = new JsonObject();
        summary.addProperty("startedOn", now);
        trip.add("summary", summary);
        JsonObject start = new JsonObject();
        start.addProperty("departureTime", now);
        trip.add("start", start);
        trips.put(tripId, trip);
        JsonObject reply = new JsonObject();
        reply.addProperty("tripId", tripId);
        send(ex, 201, reply);
    }

    private void listTrips(HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : trips.values()) {
            long started = trip.getAsJsonObject("summary").get("startedOn").getAsLong();
            if (matches(trip.get("deviceId"), q.get("deviceId"))
                    && (q.get("startTime") == null || started >= Long.parseLong(q.get("startTime")))
                    && (q.get("endTime") == null || started <= Long.parseLong(q.get("endTime")))) {
                found.add(trip);
            }
        }
        if (q.get("size") != null) {
            int size = Integer.parseInt(q.get("size"));
            int from = Math.min(found.size(), Integer.parseInt(q.get("page")) * size);
            found = found.subList(from, Math.min(found.size(), from + size));
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        send(ex, 200, wrap(out));
    }

    private void closeTrip(HttpExchange ex, JsonObject trip) throws IOException {
        if (trip == null) {
            send(ex, 404, null);
        } else if (trip.get("status").getAsInt() != 1) {
            send(ex, 400, null);
        } else {
            trip.addProperty("status", 2);
            trip.getAsJsonObject("summary").addProperty("endedOn", System.currentTimeMillis());
            send(ex, 200, null);
        }
    }

    /** The device's positions from the given time to the asked endTime, oldest first. */
    private List<JsonObject> positions(JsonObject device, long from, Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : positions.getOrDefault(device.get("deviceCode").getAsString(), new ArrayList<>())) {
            if (p.get("timestamp").getAsLong() >= from && p.get("timestamp").getAsLong() <= Long.parseLong(q.get("endTime"))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong(p -> p.get("timestamp").getAsLong()));
        return found;
    }

    private static long from(Map<String, String> q) {
        return Long.parseLong(q.get("startTime"));
    }

    /** Each run of moving positions (speed above 0) in the window, with its start, end and distance. */
    private JsonArray drives(JsonObject device, Map<String, String> q) {
        if (device == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        JsonObject last = null;
        for (JsonObject p : positions(device, from(q), q)) {
            if (p.get("speed").getAsInt() <= 0) {
                last = null;
                continue;
            }
            if (last == null) {
                JsonObject drive = new JsonObject();
                drive.add("deviceId", device.get("id"));
                drive.add("location", new JsonObject());
                drive.add("movement", new JsonObject());
                drive.getAsJsonObject("location").add("startTimestamp", p.get("timestamp"));
                out.add(drive);
            }
            JsonObject drive = out.get(out.size() - 1).getAsJsonObject();
            drive.getAsJsonObject("location").add("endTimestamp", p.get("timestamp"));
            JsonObject movement = drive.getAsJsonObject("movement");
            movement.addProperty("distance", last == null ? 0 : movement.get("distance").getAsDouble() + metres(last, p));
            last = p;
        }
        return out;
    }

    private JsonObject events(JsonObject device, Map<String, String> q) {
        if (device == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : positions(device, from(q), q)) {
            JsonObject item = new JsonObject();
            for (String k : new String[]{"latitude", "longitude", "speed", "heading", "timestamp"}) {
                item.add(k, p.get(k));
            }
            list.add(item);
        }
        JsonObject events = new JsonObject();
        events.add("deviceId", device.get("id"));
        events.add("positionList", list);
        return events;
    }

    /**
     * Positions in the window that break an alarm of the asked types configured for the device:
     * speed over an overspeed (22) limit, or crossing a geofence (26) edge of the alarm's type
     * (1 entry or exit, 2 entry, 3 exit; the log's data tells which).
     */
    private JsonArray alarmLogs(List<JsonObject> found, Map<String, String> q) {
        if (found == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonObject device : found) {
            for (JsonObject alarm : alarms.values()) {
                if (!matches(alarm.get("deviceId"), device.get("id").getAsString()) || !matches(alarm.get("alarmType"), q.get("alarmType"))) {
                    continue;
                }
                if (alarm.get("alarmType").getAsInt() == 22) {
                    for (JsonObject p : positions(device, from(q), q)) {
                        if (p.get("speed").getAsInt() > alarm.get("limit").getAsInt()) {
                            out.add(log(alarm, device, p, p.get("speed").getAsInt()));
                        }
                    }
                } else if (alarm.get("alarmType").getAsInt() == 26) {
                    for (JsonObject fence : select(geofences, null)) {
                        if (!matches(alarm.get("geofenceId"), fence.get("id").getAsString())) {
                            continue;
                        }
                        List<JsonObject> crossed = crossings(device, fence, q);
                        for (int i = 0; i < crossed.size(); i++) {
                            int kind = i % 2 == 0 ? 2 : 3;
                            int type = alarm.get("type").getAsInt();
                            if (crossed.get(i).get("timestamp").getAsLong() >= from(q) && (type == 1 || type == kind)) {
                                JsonObject log = log(alarm, device, crossed.get(i), kind);
                                log.add("geofenceId", fence.get("id"));
                                out.add(log);
                            }
                        }
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject log(JsonObject alarm, JsonObject device, JsonObject p, int data) {
        JsonObject log = new JsonObject();
        log.add("alarmType", alarm.get("alarmType"));
        log.add("deviceId", device.get("id"));
        log.add("limit", alarm.get("limit"));
        log.addProperty("data", data);
        for (String k : new String[]{"latitude", "longitude", "timestamp"}) {
            log.add(k, p.get(k));
        }
        return log;
    }

    /** Each entry of a device into a geofence in the window, with its exit when it left again. */
    private JsonArray activities(List<JsonObject> found, List<JsonObject> fences, Map<String, String> q) {
        if (found == null || fences == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonObject device : found) {
            for (JsonObject fence : fences) {
                List<JsonObject> crossed = crossings(device, fence, q);
                for (int i = 0; i < crossed.size(); i += 2) {
                    if (crossed.get(i).get("timestamp").getAsLong() < from(q)) {
                        continue;
                    }
                    JsonObject activity = new JsonObject();
                    activity.add("deviceId", device.get("id"));
                    activity.add("geofenceId", fence.get("id"));
                    activity.add("geofenceName", fence.get("name"));
                    for (int j = i; j < Math.min(i + 2, crossed.size()); j++) {
                        String side = j == i ? "entry" : "exit";
                        activity.add(side + "Latitude", crossed.get(j).get("latitude"));
                        activity.add(side + "Longitude", crossed.get(j).get("longitude"));
                        activity.addProperty(side + "Timestamp", crossed.get(j).get("timestamp").getAsLong() / 1000);
                    }
                    out.add(activity);
                }
            }
        }
        return out;
    }

    /** The device's positions up to endTime where it crosses the fence's edge: entries, then exits, in turn. */
    private List<JsonObject> crossings(JsonObject device, JsonObject fence, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : positions(device, 0, q)) {
            if (inside(fence, p) == (out.size() % 2 == 0)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Within a point's buffer (metres) or inside a polygon's first ring (coordinates are longitude, latitude). */
    private static boolean inside(JsonObject fence, JsonObject p) {
        JsonArray coordinates = fence.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        double lon = p.get("longitude").getAsDouble();
        double lat = p.get("latitude").getAsDouble();
        if (!fence.get("type").getAsString().equals("Polygon")) {
            JsonObject centre = new JsonObject();
            centre.add("longitude", coordinates.get(0));
            centre.add("latitude", coordinates.get(1));
            return metres(centre, p) <= fence.get("buffer").getAsDouble();
        }
        JsonArray ring = coordinates.get(0).getAsJsonArray();
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    /** Great-circle distance in metres between two positions. */
    private static double metres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** All entries when ids is null, else those ids, or null when one of them is unknown. */
    private static List<JsonObject> select(Map<Long, JsonObject> store, String ids) {
        if (ids == null) {
            return new ArrayList<>(store.values());
        }
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject item = store.get(Long.valueOf(id.trim()));
            if (item == null) {
                return null;
            }
            found.add(item);
        }
        return found;
    }

    private static boolean remove(Map<Long, JsonObject> store, String ids) {
        if (select(store, ids) == null) {
            return false;
        }
        for (String id : ids.split(",")) {
            store.remove(Long.valueOf(id));
        }
        return true;
    }

    /** True when no filter is given or the value (or one element of an array value) is listed. */
    private static boolean matches(JsonElement value, String filter) {
        if (filter == null) {
            return true;
        }
        List<String> wanted = Arrays.asList(filter.split("\\s*,\\s*"));
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (wanted.contains(e.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return value != null && wanted.contains(value.getAsString());
    }

    private static Matcher match(String regex, String key) {
        Matcher m = Pattern.compile(regex).matcher(key);
        return m.matches() ? m : null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject idOf(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        return out;
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return out;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
