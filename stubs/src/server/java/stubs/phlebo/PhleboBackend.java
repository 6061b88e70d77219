/*
 * Stand-in for the phlebo backend's sign-in service (SyneMexService): sends a 4-digit OTP to a
 * number (the "SMS" is kept here and printed), verifies it, and answers a verified number with
 * its user and a new access token. Runs on 127.0.0.1 with a free port.
 */
package stubs.phlebo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhleboBackend implements AutoCloseable {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger otpDataIds = new AtomicInteger(100);
    /** otpDataId -> [number, otp] */
    private final Map<Integer, String[]> otps = new ConcurrentHashMap<>();
    private final Map<String, String> lastOtp = new ConcurrentHashMap<>();
    private final Map<String, Integer> phleboIds = new ConcurrentHashMap<>();

    public PhleboBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/phlebo/sendOtp", exchange -> answer(exchange, sendOtp(read(exchange))));
        server.createContext("/phlebo/verifyOtp", exchange -> answer(exchange, verifyOtp(read(exchange))));
        server.start();
    }

    /** The base URL the app's setting phlebo.api.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/phlebo/";
    }

    /** The last OTP "sent by SMS" to the number, or null. */
    public String otpSentTo(String number) {
        return lastOtp.get(number);
    }

    private JsonObject sendOtp(JsonObject body) {
        String number = body.has("phonenumber") ? body.get("phonenumber").getAsString() : "";
        JsonObject reply = new JsonObject();
        if (!number.matches("\\d{10}")) {
            reply.addProperty("message", "Enter a valid 10-digit mobile number");
            reply.addProperty("otpDataId", 0);
            reply.addProperty("success", false);
            return reply;
        }
        String otp = String.format("%04d", random.nextInt(10000));
        int otpDataId = otpDataIds.incrementAndGet();
        otps.put(otpDataId, new String[] {number, otp});
        lastOtp.put(number, otp);
        System.out.println("[phlebo backend] SMS to " + number + ": Your OTP is: " + otp);
        reply.addProperty("message", "OTP sent to " + number);
        reply.addProperty("otpDataId", otpDataId);
        reply.addProperty("success", true);
        return reply;
    }

    private JsonObject verifyOtp(JsonObject body) {
        int otpDataId = body.has("otpDataId") ? body.get("otpDataId").getAsInt() : 0;
        String number = body.has("phonenumber") ? body.get("phonenumber").getAsString() : "";
        String otp = body.has("otp") ? body.get("otp").getAsString() : "";
        String[] sent = otps.get(otpDataId);
        JsonObject reply = new JsonObject();
        if (sent == null || !sent[0].equals(number) || !sent[1].equals(otp)) {
            reply.addProperty("message", "Invalid OTP, please try again");
            reply.addProperty("otpStatus", false);
            reply.addProperty("success", false);
            return reply;
        }
        otps.remove(otpDataId);
        JsonObject user = new JsonObject();
        user.addProperty("phleboId", phleboIds.computeIfAbsent(number, n -> 1000 + phleboIds.size() + 1));
        user.addProperty("name", "Phlebotomist " + number.substring(6));
        user.addProperty("phonenumber1", number);
        user.addProperty("IsActive", "1");
        user.addProperty("IsAvailable", "1");
        JsonObject details = new JsonObject();
        details.addProperty("access_token", UUID.randomUUID().toString());
        details.add("user", user);
        reply.addProperty("message", "Login successful");
        reply.addProperty("otpStatus", true);
        reply.addProperty("success", true);
        reply.add("userdetails", details);
        return reply;
    }

    private static JsonObject read(HttpExchange exchange) {
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = new Gson().fromJson(in, JsonObject.class);
            return body == null ? new JsonObject() : body;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
