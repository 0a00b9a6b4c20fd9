// Stand-in for the login server that the SDK posts to at
// https://auth-gateway.example[/test]/api/auth/create: an HTTPS server on 127.0.0.1:443 for the
// tests and the example. The settings in surefire's argLine (stubs/hosts, stubs/auth-gateway.p12)
// point the SDK's host name at it. It serves the app ids and secrets it is started with.
package com.tencent.moyu.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LoginServer {
    /** The body field that names the account, by plat. */
    private static final Map<String, String> USER_KEYS = new HashMap<>();

    static {
        USER_KEYS.put("none", "uuid");
        USER_KEYS.put("wx", "code");
        USER_KEYS.put("qq", "openid");
    }

    private final Map<String, String> secrets;
    private HttpsServer server;

    public LoginServer(Map<String, String> secretsByAppId) {
        secrets = secretsByAppId;
    }

    public void start() throws Exception {
        char[] password = System.getProperty("stubs.storepass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/auth/create", this::handle);
        server.createContext("/test/api/auth/create", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The game access token of one account. */
    public static String token(String appId, String plat, String userKey) {
        return hex("SHA-256", appId + "/" + plat + "/" + userKey);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String field = "error";
        String value;
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            Headers headers = exchange.getRequestHeaders();
            String appId = headers.getFirst("Iaa-App-Id");
            String timestamp = headers.getFirst("Iaa-Timestamp");
            String nonce = headers.getFirst("Iaa-Nonce");
            String plat = body.optString("plat");
            String userKey = USER_KEYS.containsKey(plat) ? body.optString(USER_KEYS.get(plat)) : "";
            if (appId == null || !secrets.containsKey(appId) || !appId.equals(body.optString("app_id"))) {
                status = 403;
                value = "unknown app id";
            } else if (userKey.isEmpty() || timestamp == null || nonce == null) {
                status = 400;
                value = "missing field";
            } else if (!sign(body, timestamp, nonce, secrets.get(appId)).equals(headers.getFirst("Iaa-Signature"))) {
                status = 401;
                value = "bad signature";
            } else {
                status = 200;
                field = "game_access_token";
                value = token(appId, plat, userKey);
            }
        } catch (JSONException e) {
            status = 400;
            value = "body is not JSON";
        }
        byte[] out = new JSONObject(Collections.singletonMap(field, value)).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The body's fields with timestamp, nonce and key=secret, sorted, k=v joined by &, SHA-1. */
    private static String sign(JSONObject body, String timestamp, String nonce, String secret) throws JSONException {
        TreeMap<String, String> fields = new TreeMap<>();
        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
            String key = it.next();
            fields.put(key, body.get(key).toString());
        }
        fields.put("timestamp", timestamp);
        fields.put("nonce", nonce);
        fields.put("key", secret);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        return hex("SHA-1", text.toString());
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
