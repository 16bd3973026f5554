// Stand-in for the track SDK's upload server (which cannot be had here): a small HTTP server on 127.0.0.1 for tests.
package trackserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Takes POST /v3_1/{segment}/{appId}: checks the "sign" header (SHA-256 hex of the sorted
 * "k=v&..." params, the body and the app secret), decrypts the body (AES/CBC, the secret's first
 * 16 bytes as key, the "iv" param), unzips it and keeps the JSON events it holds. Point the track
 * code at {@link #baseUrl()} with the system property "belnolia.track.server".
 */
public final class TrackServer {

    private final HttpServer server;
    private final String appSecret;
    /** The events taken, in order. */
    public final List<JsonElement> events = Collections.synchronizedList(new ArrayList<>());

    public TrackServer(String appSecret) throws IOException {
        this.appSecret = appSecret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v3_1/", exchange -> {
            int code;
            try {
                code = take(exchange);
            } catch (Exception e) {
                code = 400;
            }
            byte[] reply = ("{\"code\":" + (code == 200 ? 0 : code) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    public TrackServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private int take(HttpExchange exchange) throws Exception {
        Map<String, String> params = new TreeMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        StringBuilder serialized = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("sign")) {
                serialized.append(serialized.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.write(serialized.toString().getBytes(StandardCharsets.UTF_8));
        signed.write(body);
        signed.write(appSecret.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signed.toByteArray())) {
            hex.append(String.format("%02x", b));
        }
        if (!hex.toString().equals(exchange.getRequestHeaders().getFirst("sign"))) {
            return 401;
        }
        String iv = params.get("iv");
        if (iv != null) {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = Arrays.copyOf(appSecret.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.getDecoder().decode(iv)));
            body = cipher.doFinal(body);
        }
        try (InputStreamReader reader = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(body)), StandardCharsets.UTF_8)) {
            JsonArray batch = JsonParser.parseReader(reader).getAsJsonArray();
            batch.forEach(events::add);
        }
        return 200;
    }
}
