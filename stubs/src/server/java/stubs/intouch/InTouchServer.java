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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the InTouch servers: the OAuth host's client-credentials token endpoint
 * (api/security/oauth/token) and the InTouch REST API (iot/api/...) on one port. It keeps the
 * clients, tokens, devices, alarms, geofences and trips it is sent in memory and answers from them,
 * with the status codes the SDK's requests expect. Nothing reports positions to it, so drives,
 * events, alarm logs and geofence activity come back empty for known devices.
 * Point the SDK at it with intouch.api.url = url() and intouch.outpost.url = url() + "api/".
 */
public final class InTouchServer {

    private static InTouchServer shared;

    private final HttpServer server;
    private final Map<String, String> clients = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Long, JsonObject> alarms = new LinkedHashMap<>();
    private final Map<Long, JsonObject> geofences = new LinkedHashMap<>();
    private final Map<String, JsonObject> trips = new LinkedHashMap<>();
    private long nextId = 1001;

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

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/api/security/oauth/token") && method.equals("POST")) {
                token(ex, decode(body));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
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
        if (!"client_credentials".equals(form.get("grant_type")) || form.get("client_id") == null) {
            send(ex, 400, null);
        } else if (!form.get("client_id").equals("") && form.get("client_secret") != null
                && form.get("client_secret").equals(clients.get(form.get("client_id")))) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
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
            send(ex, devices.containsKey(Long.valueOf(q.get("deviceId"))) ? 200 : 404, wrap(new JsonArray()));
        } else if ((m = match("GET devices/(\\d+)/events/", key)) != null) {
            JsonObject events = new JsonObject();
            events.addProperty("deviceId", Long.valueOf(m.group(1)));
            events.add("positionList", new JsonArray());
            send(ex, devices.containsKey(Long.valueOf(m.group(1))) ? 200 : 404, wrap(events));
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
            send(ex, !types ? 400 : select(devices, q.get("deviceId")) == null ? 404 : 200, wrap(new JsonArray()));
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
            boolean known = select(devices, q.get("deviceId")) != null && select(geofences, q.get("geofenceId")) != null;
            send(ex, known ? 201 : 404, wrap(new JsonArray()));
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
