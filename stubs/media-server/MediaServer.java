// Stand-in for the media program's backend (the CMS and its static host), for runs and tests on this machine:
// one JDK HttpServer that answers the endpoints the start path calls from the JSON files in data/ and keeps the
// sessions it issues in memory. Start: java stubs/media-server/MediaServer.java [port] (default 8090).
package mediaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MediaServer {
    static final long TOKEN_SECONDS = 2 * 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    final Path data;
    final HttpServer server;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final byte[] secret = new byte[32];
    /** refresh token -> user id, and access token -> user id, of the sessions this server issued */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>(), accessTokens = new ConcurrentHashMap<>();

    public MediaServer(Path data, int port) throws IOException {
        this.data = data;
        new SecureRandom().nextBytes(secret);
        for (JsonElement u : array("users.json")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("refreshToken")) refreshTokens.put(user.get("refreshToken").getAsString(), user.get("userId").getAsString());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of(System.getProperty("media.server.data", "stubs/media-server/data"));
        MediaServer s = new MediaServer(data, port);
        s.start();
        System.out.println("media stand-in server on http://127.0.0.1:" + s.port() + "/ serving " + data.toAbsolutePath());
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    JsonArray array(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonArray();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String tenant = decode(ex.getRequestHeaders().getFirst("tenant"));
            switch (path) {
                case "/api/content/client/unifiedConfiguration/getUnifiedConfiguration" -> reply(ex, tenantPart(q.get("tenant"), "configuration"));
                case "/api/tenant/client/getByCode" -> reply(ex, tenantPart(q.get("code"), "logo"));
                case "/api/content/client/skinClient/info" -> reply(ex, tenantPart(tenant, "skin"));
                case "/api/layout/client/configureClient/queryAdvertisementList" -> reply(ex, advertisements(ex, tenant));
                case "/api/interact/client/protocol/getByType" -> reply(ex, protocol(ex, tenant, q.get("type")));
                case "/api/oauth/client/anno/refreshToken" -> reply(ex, refresh(body(ex)));
                case "/api/layout/client/appUpgradeClient/getAppUpgradeInfo" -> reply(ex, upgrade(q));
                case "/api/oauth/client/user/getUserDetail" -> reply(ex, userDetail(ex.getRequestHeaders().getFirst("token")));
                default -> file(ex, path);
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", gson.toJson(envelope(500, String.valueOf(e.getMessage()), null)));
        }
    }

    /** The app sends tenants as URL-safe Base64 text ("YTA3MjM=" is "a0723"); plain codes pass as they are. */
    static String decode(String tenant) {
        if (tenant == null) return null;
        try {
            return new String(Base64.getUrlDecoder().decode(tenant), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return tenant;
        }
    }

    JsonObject tenant(String code) throws IOException {
        String plain = decode(code);
        for (JsonElement t : array("tenants.json")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("code").getAsString().equals(plain) || o.get("code").getAsString().equals(code)) return o;
        }
        return null;
    }

    JsonObject tenantPart(String code, String part) throws IOException {
        JsonObject t = tenant(code);
        if (t == null) return envelope(404, "unknown tenant " + code, null);
        return envelope(0, "success", t.get(part));
    }

    String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    /** The tenant's enabled ads in their order, with image addresses on this server. */
    JsonObject advertisements(HttpExchange ex, String tenant) throws IOException {
        JsonObject t = tenant(tenant);
        if (t == null) return envelope(404, "unknown tenant " + tenant, null);
        JsonArray list = new JsonArray();
        for (JsonElement a : array("advertisements.json")) {
            JsonObject ad = a.getAsJsonObject().deepCopy();
            if (!ad.get("tenant").getAsString().equals(t.get("code").getAsString()) || !ad.get("enabled").getAsBoolean()) continue;
            ad.addProperty("imageUrl", base(ex) + ad.get("image").getAsString());
            list.add(ad);
        }
        JsonObject model = new JsonObject();
        model.addProperty("interval", t.get("adInterval").getAsInt());
        model.add("voList", list);
        return envelope(0, "success", model);
    }

    /** The tenant's protocol of that type; its page is served by this server under file/<tenant>/<type>.html. */
    JsonObject protocol(HttpExchange ex, String tenant, String type) throws IOException {
        for (JsonElement p : array("protocols.json")) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("tenant").getAsString().equals(tenant) && o.get("type").getAsString().equals(type)) {
                JsonObject out = o.deepCopy();
                out.addProperty("url", base(ex) + "file/" + tenant + "/" + type + ".html");
                return envelope(0, "success", out);
            }
        }
        return envelope(404, "no protocol of type " + type, null);
    }

    /** The newest Android release newer than the asking version code, if there is one. */
    JsonObject upgrade(Map<String, String> q) throws IOException {
        int current = Integer.parseInt(q.getOrDefault("versionCodeOfAndroid", "0"));
        JsonObject newest = null;
        for (JsonElement u : array("upgrades.json")) {
            JsonObject o = u.getAsJsonObject();
            if (!o.get("appType").getAsString().equals(q.getOrDefault("appType", "0"))) continue;
            if (o.get("versionCode").getAsInt() > current && (newest == null || o.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) newest = o;
        }
        JsonObject out = new JsonObject();
        out.addProperty("isAndroidToUpdate", newest != null);
        out.addProperty("isForcedUpgrade", newest != null && newest.get("isForcedUpgrade").getAsBoolean());
        if (newest != null) {
            out.add("version", newest.get("version"));
            out.add("apkUrl", newest.get("apkUrl"));
            out.add("content", newest.get("content"));
        }
        return envelope(0, "success", out);
    }

    JsonObject user(String userId) throws IOException {
        for (JsonElement u : array("users.json")) if (u.getAsJsonObject().get("userId").getAsString().equals(userId)) return u.getAsJsonObject();
        return null;
    }

    /** A valid refresh token is exchanged for a new pair; the old one is spent. */
    JsonObject refresh(JsonObject body) throws Exception {
        String refresh = body.has("refreshToken") && !body.get("refreshToken").isJsonNull() ? body.get("refreshToken").getAsString() : null;
        String userId = refresh == null ? null : refreshTokens.remove(refresh);
        if (userId == null) return envelope(40001, "登录已过期", null);
        JsonObject u = user(userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.add("nickName", u.get("nickName"));
        String token = token(userId, TOKEN_SECONDS), newRefresh = token(userId, REFRESH_SECONDS);
        accessTokens.put(token, userId);
        refreshTokens.put(newRefresh, userId);
        info.addProperty("token", token);
        info.addProperty("refreshToken", newRefresh);
        return envelope(0, "success", info);
    }

    JsonObject userDetail(String token) throws IOException {
        String bare = token == null ? null : token.replaceFirst("^Bearer ", "");
        String userId = bare == null ? null : accessTokens.get(bare);
        if (userId == null) return envelope(40001, "登录已过期", null);
        JsonObject u = user(userId).deepCopy();
        u.remove("refreshToken");
        return envelope(0, "success", u);
    }

    /** A JWT-shaped token whose payload carries the user and the expiry (seconds), signed with this run's key. */
    String token(String userId, long seconds) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"sub\":\"" + userId + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + seconds) + "}").getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return header + "." + payload + "." + b64.encodeToString(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)));
    }

    /** Static host: files under data/static and data/file. */
    void file(HttpExchange ex, String path) throws IOException {
        Path f = data.resolve(path.substring(1)).normalize();
        if (!(path.startsWith("/static/") || path.startsWith("/file/")) || !f.startsWith(data) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(f);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Replies carry this server as the tenant's domain, against which the app completes relative addresses. */
    void reply(HttpExchange ex, JsonObject o) throws IOException {
        o.addProperty("tenantDomainName", base(ex));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o));
    }

    void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
