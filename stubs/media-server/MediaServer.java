// Stand-in for the media program's backend (the CMS and its static host), for runs and tests on this machine:
// one JDK HttpServer that answers the endpoints the start path and the news columns call from the JSON files in
// data/ (news.json: each column node's components, a paging component keeps its whole list and its page size; the media
// accounts by type with their contents; services.json the service groups and contact books; pages and PDFs under
// data/static/) and keeps the sessions it issues and the users' follows in memory. Accounts:
// users.json (read at start; registered users, changed details, phones, passwords and bindings, cancelled accounts,
// likes, chosen labels and uploaded files are kept in memory), labels.json the interest labels, mine.json each tenant's
// functions of the mine page; each SMS code it issues is printed and written to data/codes.json ("type:phone": code).
// Lives (lives.json: each live with its chat and anchor posts, each channel's daily programmes) keep the chat messages
// sent and the appointments made in memory. Short videos (details.json "videos") page from the stored ones, with their
// comments, likes and collections. Shares are counted per content (incrShareNum); each tenant's share settings
// (tenants.json "share") are its static conf/share.json; the shop's account service gives a user of users.json a token.
// The mine page's lists (comments, reads, collects, booked lives, blocked users, messages) come from what the users did
// here; help.json the tenant's help entries, mine.json its invite images. The points mall (mall.json: goods, sign-in
// points, tasks) keeps each user's orders, addresses and sign-ins in memory.
// Start: java stubs/media-server/MediaServer.java [port] (default 8090).
package mediaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MediaServer {
    /**
     * Used only to fill each token's exp claim. userOf, userDetail and refresh never read exp or
     * check the signature. A JWT consumer rejects a token after its exp, but here a session holds
     * until its entry leaves accessTokens or refreshTokens: spent by refresh, dropped by
     * cancelAccount, or lost when the process stops.
     */
    static final long TOKEN_SECONDS = 2 * 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    final Path data;
    final HttpServer server;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final byte[] secret = new byte[32];
    /** refresh token -> user id, and access token -> user id, of the sessions this server issued */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>(), accessTokens = new ConcurrentHashMap<>();
    /** the accounts; issued SMS codes ("type:phone" -> code) and the phones whose code was checked ("type:phone") */
    final JsonArray users;
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Set<String> verified = ConcurrentHashMap.newKeySet();
    /** per user: liked contents and chosen labels; uploaded files by name */
    final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    final Map<String, JsonArray> userLabels = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    /** "user|relationType|targetType" -> the targets that user has that relation to (type 3 with target type 2: follows a group) */
    final Map<String, Set<String>> relations = new ConcurrentHashMap<>();
    /** chat messages per live (the stored ones, then those sent); "user:live" of the appointments made */
    final Map<String, JsonArray> chats = new ConcurrentHashMap<>();
    final Set<String> appointments = ConcurrentHashMap.newKeySet();

    public MediaServer(Path data, int port) throws IOException {
        this.data = data;
        new SecureRandom().nextBytes(secret);
        users = array("users.json");
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            // These refresh tokens count by their map entry alone: refresh accepts them by lookup,
            // although this run's random key never signed them.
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

    JsonObject object(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonObject();
    }

    /** A tenant's part of a data file kept by tenant; empty when the file has none for it. */
    JsonObject ofTenant(String file, String tenant) throws IOException {
        JsonObject all = object(file);
        return tenant != null && all.has(tenant) ? all.getAsJsonObject(tenant) : new JsonObject();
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
                case "/api/layout/client/nodeClient/getPageRelatedWithCache" -> reply(ex, dynamicPage(tenant, body(ex)));
                case "/api/content/client/questionClient/pageSocial" -> reply(ex, socialPage(tenant, body(ex)));
                case "/api/content/client/readingClient/getCurrentReading" -> reply(ex, envelope(0, "success", news(tenant).get("newspaper")));
                case "/api/interact/client/interaction/interactiveStatisticsList" -> reply(ex, contentStatistics(tenant, ids(ex), userOf(ex)));
                case "/api/content/client/groupClient/getGroupInteractData" -> reply(ex, groupStatistics(tenant, ids(ex), userOf(ex)));
                case "/api/content/client/questionClient/listGroupType" -> reply(ex, envelope(0, "success", news(tenant).get("groupTypes")));
                case "/api/content/client/questionClient/listGroup" -> reply(ex, groupsOfType(tenant, body(ex), userOf(ex)));
                case "/api/content/client/questionClient/page" -> reply(ex, questionPage(tenant, body(ex), userOf(ex)));
                case "/api/content/client/questionClient/microPlatformDetail" -> reply(ex, questionDetail(tenant, optStr(body(ex), "id"), userOf(ex)));
                case "/api/content/client/questionClient/getMicroPlatformTopic" -> reply(ex, topics(tenant, body(ex)));
                case "/api/content/client/questionClient/publishContent", "/api/content/client/questionClient/uploadMinShengRating" -> {
                    String user = userOf(ex);
                    reply(ex, user == null ? envelope(40001, "登录已过期", null) : path.endsWith("publishContent")
                            ? publish(tenant, body(ex), user) : rate(tenant, body(ex), user));
                }
                case "/api/content/client/groupClient/info" -> reply(ex, groupInfo(tenant, q.get("id")));
                case "/api/content/client/groupClient/getGroupContentPage" -> reply(ex, groupContentPage(tenant, body(ex)));
                case "/api/interact/client/userRelation/save" -> reply(ex, saveRelation(body(ex), userOf(ex)));
                case "/api/interact/client/userRelation/removeOne" -> reply(ex, removeRelation(body(ex), userOf(ex)));
                case "/api/layout/client/nodeClient/getKingKongSiteMore", "/api/layout/client/nodeClient/getZhengShenPageDataMore" -> reply(ex, dynamicPage(tenant, body(ex)));
                case "/api/content/client/advertisement/getPopupByNodeId" -> reply(ex, popup(tenant, q.get("nodeId")));
                case "/api/oauth/client/anno/authcode" -> reply(ex, authCode(body(ex)));
                case "/api/oauth/client/anno/phoneLogin" -> reply(ex, phoneLogin(body(ex)));
                case "/api/oauth/client/anno/accountLogin" -> reply(ex, accountLogin(body(ex)));
                case "/api/oauth/client/anno/checkAccount" -> reply(ex, checkAccount(body(ex)));
                case "/api/oauth/client/anno/checkPassword" -> reply(ex, checkPassword(body(ex)));
                case "/api/oauth/client/anno/dealAccount" -> reply(ex, dealAccount(body(ex)));
                case "/api/oauth/client/anno/thirdPartyLogin" -> reply(ex, thirdPartyLogin(body(ex)));
                case "/api/oauth/client/anno/phoneOneKeyLogin" -> reply(ex, oneKeyLogin(body(ex)));
                case "/api/authority/client/clientUserLabel/listUserLabel" -> reply(ex, envelope(0, "success", array("labels.json")));
                case "/api/authority/client/clientUserLabel/setUserLabel" -> reply(ex, setLabels(userOf(ex), body(ex)));
                case "/api/interact/client/interaction/likeStatusUpdate", "/api/interact/client/interaction/newsLikeStatusUpdate" ->
                        reply(ex, like(userOf(ex), body(ex)));
                case "/api/file/client/upload" -> reply(ex, upload(ex, q.get("fileName")));
                case "/api/layout/personalFunction/client/getAllInfo" -> reply(ex, envelope(0, "success", object("mine.json").get(tenant)));
                case "/api/interact/client/messageClient/getUnreadCount" -> reply(ex, unreadCount(userOf(ex)));
                case "/api/mall/client/integralRecord/getMyIntegral" -> reply(ex, mine(userOf(ex), u -> envelope(0, "success", new JsonPrimitive(balance(u)))));
                case "/api/oauth/client/user/updateUserDetail" -> reply(ex, updateUserDetail(userOf(ex), body(ex)));
                case "/api/oauth/client/user/checkPhone" -> reply(ex, checkPhone(userOf(ex), body(ex)));
                case "/api/oauth/client/user/updateUserPwd" -> reply(ex, updatePassword(userOf(ex), body(ex)));
                case "/api/oauth/client/user/cancelUserAccount" -> reply(ex, cancelAccount(userOf(ex), body(ex)));
                case "/api/oauth/client/user/bindThirdPartyInfo" -> reply(ex, bind(userOf(ex), body(ex)));
                case "/api/oauth/client/user/unBindThirdPartyInfo" -> reply(ex, unbind(userOf(ex), body(ex)));
                case "/api/content/client/serviceClient/listServiceGroup" -> reply(ex, envelope(0, "success", services(tenant).get("groups")));
                case "/api/content/client/serviceClient/listContacts" -> reply(ex, contacts(tenant, q.get("id")));
                case "/api/layout/client/appUpgradeClient/getAppDownloadUrl" -> reply(ex, appDownload(ex, tenant));
                case "/api/content/client/search/history/query" -> reply(ex, envelope(0, "success", search(tenant).get("hot")));
                case "/api/content/client/search/all/query" -> reply(ex, searchAll(tenant, body(ex)));
                case "/api/content/client/search/page" -> reply(ex, searchByType(tenant, body(ex)));
                case "/api/authority/client/area/getAllCityData" -> reply(ex, cities());
                case "/api/tenant/tenant/getTenantByAreaCode" -> reply(ex, tenantByArea(q.get("areaCode")));
                case "/api/oauth/client/anno/getNewTenantToken" -> reply(ex, newTenantToken(body(ex)));
                case "/api/content/client/liveClient/getLiveDetail" -> reply(ex, liveDetail(tenant, body(ex)));
                case "/api/content/client/liveClient/listLive" -> reply(ex, moreLives(tenant, body(ex)));
                case "/api/content/client/liveClient/graphics" -> reply(ex, anchorPosts(tenant, body(ex)));
                case "/api/interact/client/chat/getLiveChatRecord" -> reply(ex, envelope(0, "success", chat(tenant, str(body(ex), "liveId"))));
                case "/api/interact/client/chat/addLiveChatRecord" -> reply(ex, addChat(ex, tenant, body(ex)));
                case "/api/content/client/interaction/appointLive" -> reply(ex, appoint(ex, tenant, body(ex)));
                case "/api/login/native/open/login-or-register.json" -> reply(ex, shopLogin(form(ex).get("userId")));
                case "/api/content/client/videoClient/getVideoDetail" -> reply(ex, video(tenant, optStr(body(ex), "id")));
                case "/api/content/client/videoClient/getVideoPage" -> reply(ex, videoPage(tenant, body(ex), userOf(ex)));
                case "/api/content/client/liveProgramme/getLiveProgrammeList" -> reply(ex, programmes(tenant, str(body(ex), "contentId"), LocalDateTime.now()));
                default -> {
                    if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                        byte[] bytes = uploads.get(path.substring(8));
                        ex.sendResponseHeaders(200, bytes.length);
                        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
                        return;
                    }
                    if (path.startsWith("/api/mall/client/") && !path.endsWith("/addIntegralRecord")) {
                        String user = userOf(ex);
                        reply(ex, user == null ? envelope(40001, "登录已过期", null) : mall(path.substring(path.lastIndexOf('/') + 1), q, body(ex), user));
                        return;
                    }
                    Matcher share = Pattern.compile("/static/([^/]+)/conf/share\\.json").matcher(path);
                    if (share.matches()) reply(ex, tenantPart(share.group(1), "share"));
                    else if (!staticList(ex, path) && !details(ex, path, tenant, q) && !center(ex, path, tenant)) file(ex, path);
                }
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

    /** The newest Android release newer than the asking version code; no data when there is none. */
    JsonObject upgrade(Map<String, String> q) throws IOException {
        int current = Integer.parseInt(q.getOrDefault("versionCodeOfAndroid", "0"));
        JsonObject newest = null;
        for (JsonElement u : array("upgrades.json")) {
            JsonObject o = u.getAsJsonObject();
            if (!o.get("appType").getAsString().equals(q.getOrDefault("appType", "0"))) continue;
            if (o.get("versionCode").getAsInt() > current && (newest == null || o.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) newest = o;
        }
        if (newest == null) return envelope(0, "success", null);
        JsonObject out = new JsonObject();
        out.addProperty("isAndroidToUpdate", true);
        out.add("isForcedUpgrade", newest.get("isForcedUpgrade"));
        out.add("version", newest.get("version"));
        out.add("apkUrl", newest.get("apkUrl"));
        out.add("content", newest.get("content"));
        return envelope(0, "success", out);
    }

    JsonObject user(String userId) {
        return find("userId", userId);
    }

    /** The account whose field has that value. */
    JsonObject find(String field, String value) {
        for (JsonElement u : users) {
            JsonObject o = u.getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** A new session for the user: its account as the app keeps it, with a token and a refresh token. */
    JsonObject session(JsonObject u) throws Exception {
        String userId = u.get("userId").getAsString();
        String token = token(userId, TOKEN_SECONDS), refresh = token(userId, REFRESH_SECONDS);
        accessTokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"userId", "account", "avatar", "nickName", "attribution"}) info.add(k, u.get(k));
        info.add("phone", u.get("mobile"));
        info.add("sexDesc", u.get("sex2"));
        info.add("live", u.get("isLive"));
        JsonArray third = new JsonArray();
        for (String type : new String[]{"weixin", "qq", "weibo"}) {
            JsonObject o = new JsonObject();
            o.addProperty("openType", type);
            o.addProperty("bind", openId(u, type) == null ? "0" : "1");
            third.add(o);
        }
        info.add("thirdPartyInfo", third);
        info.addProperty("token", token);
        info.addProperty("refreshToken", refresh);
        return envelope(0, "success", info);
    }

    /** An SMS code for a phone: login and forgetPwd need an account, register a new number. */
    JsonObject authCode(JsonObject body) throws IOException {
        String phone = str(body, "phone"), type = str(body, "authCodeType");
        if (!phone.matches("1\\d{10}")) return envelope(400, "手机号格式不正确", null);
        boolean known = find("mobile", phone) != null;
        boolean fresh = type.equals("register") || type.equals("checkNewPhone");
        if (fresh && known) return envelope(400, "该手机号已注册", null);
        if (!fresh && !known) return envelope(400, "该手机号未注册", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        synchronized (codes) {
            Files.writeString(data.resolve("codes.json"), gson.toJson(codes));
        }
        System.out.println("SMS code for " + phone + " (" + type + "): " + code);
        return envelope(0, "验证码已发送", new JsonObject());
    }

    /** Whether the code is the one last issued for the phone and type; a right code is spent. */
    boolean spend(String type, String phone, String code) {
        return !code.isEmpty() && codes.remove(type + ":" + phone, code);
    }

    JsonObject phoneLogin(JsonObject body) throws Exception {
        String phone = str(body, "phone");
        if (!spend("login", phone, str(body, "authCode"))) return envelope(400, "验证码错误", null);
        return session(find("mobile", phone));
    }

    JsonObject accountLogin(JsonObject body) throws Exception {
        String account = str(body, "account");
        JsonObject u = find("mobile", account) != null ? find("mobile", account) : find("account", account);
        if (u == null || !str(u, "password").equals(str(body, "password"))) return envelope(400, "账号或密码错误", null);
        return session(u);
    }

    /** Registering or resetting a password starts with the phone's code. */
    JsonObject checkAccount(JsonObject body) {
        String phone = str(body, "phone"), type = str(body, "authCodeType");
        if (!spend(type, phone, str(body, "authCode"))) return envelope(400, "验证码错误", null);
        verified.add(type + ":" + phone);
        return envelope(0, "success", null);
    }

    /** A password has 6 to 20 letters and digits, both kinds, and is typed twice alike. */
    static String passwordError(JsonObject body) {
        String password = str(body, "password");
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) return "密码须为6-20位字母和数字";
        if (!password.equals(str(body, "rePassword"))) return "两次输入的密码不一致";
        return null;
    }

    JsonObject checkPassword(JsonObject body) {
        String error = passwordError(body);
        return error == null ? envelope(0, "success", null) : envelope(400, error, null);
    }

    /** Registers a checked phone (and signs it in) or sets a checked phone's new password. */
    JsonObject dealAccount(JsonObject body) throws Exception {
        String phone = str(body, "phone"), type = str(body, "authCodeType"), error = passwordError(body);
        if (error != null) return envelope(400, error, null);
        if (!verified.remove(type + ":" + phone)) return envelope(400, "请先验证手机号", null);
        if (type.equals("forgetPwd")) {
            find("mobile", phone).addProperty("password", str(body, "password"));
            return envelope(0, "success", null);
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", "u" + (users.size() + 1));
        u.addProperty("account", phone);
        u.addProperty("mobile", phone);
        u.addProperty("password", str(body, "password"));
        u.addProperty("nickName", str(body, "nickName"));
        u.addProperty("avatar", str(body, "avatar"));
        u.addProperty("sex2", str(body, "sex").equals("W") ? "女" : "男");
        u.addProperty("isLive", false);
        u.addProperty("attribution", "未知");
        synchronized (users) {
            users.add(u);
        }
        return session(u);
    }

    /** A third-party account signs in the user it is bound to (users.json: thirdParty openType and openId). */
    JsonObject thirdPartyLogin(JsonObject body) throws Exception {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("thirdParty")) for (JsonElement t : u.getAsJsonArray("thirdParty")) {
                JsonObject o = t.getAsJsonObject();
                if (str(o, "openType").equals(str(body, "openType")) && str(o, "openId").equals(str(body, "openId"))) return session(u);
            }
        }
        return envelope(400, "该账号未绑定手机号", null);
    }

    /** The carrier's one-key token names the SIM's number (the JVerification stand-in makes it "jv-" + number). */
    JsonObject oneKeyLogin(JsonObject body) throws Exception {
        String token = str(body, "loginToken");
        // The number is read straight from the token. With JVerification itself the loginToken is
        // opaque, and a server gets the number by sending the token to JVerification's
        // verification service.
        JsonObject u = token.startsWith("jv-") ? find("mobile", token.substring(3)) : null;
        return u == null ? envelope(400, "一键登录失败", null) : session(u);
    }

    JsonObject setLabels(String userId, JsonObject body) {
        if (userId == null) return envelope(40001, "登录已过期", null);
        userLabels.put(userId, body.getAsJsonArray("labelIds"));
        return envelope(0, "success", null);
    }

    /** Likes (isLike 1) or unlikes a content for the signed-in user; answers the content's likes. */
    JsonObject like(String userId, JsonObject body) throws IOException {
        if (userId == null) return envelope(40001, "登录已过期", null);
        String id = str(body, "contentId");
        Set<String> mine = likes.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (str(body, "isLike").equals("1")) mine.add(id);
        else mine.remove(id);
        JsonObject model = new JsonObject();
        model.addProperty("likeCount", likeCount(id, storedLikes().getOrDefault(id, 0)));
        return envelope(0, "success", model);
    }

    int likeCount(String contentId, int stored) {
        int n = stored;
        for (Set<String> s : likes.values()) if (s.contains(contentId)) n++;
        return n;
    }

    /** The like counts that news.json gives its items, over all tenants. */
    Map<String, Integer> storedLikes() throws IOException {
        Map<String, Integer> out = new HashMap<>();
        JsonObject all = object("news.json");
        for (String t : all.keySet()) for (JsonObject item : columnItems(all.getAsJsonObject(t))) {
            if (item.has("jumpId")) out.put(item.get("jumpId").getAsString(), item.has("likeCount") ? item.get("likeCount").getAsInt() : 0);
        }
        return out;
    }

    /** Every item of a tenant's column components (its news.json "nodes"), in their order. */
    static List<JsonObject> columnItems(JsonObject news) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject nodes = news.getAsJsonObject("nodes");
        if (nodes != null) for (String n : nodes.keySet()) for (JsonElement c : nodes.getAsJsonArray(n)) {
            JsonObject prop = c.getAsJsonObject().getAsJsonObject("propValue");
            if (prop != null && prop.has("dataList")) for (JsonElement i : prop.getAsJsonArray("dataList")) out.add(i.getAsJsonObject());
        }
        return out;
    }

    /** Keeps the request's body as a file and answers its address. */
    JsonObject upload(HttpExchange ex, String fileName) throws IOException {
        String name = UUID.randomUUID() + "-" + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = ex.getRequestBody()) {
            uploads.put(name, in.readAllBytes());
        }
        JsonObject model = new JsonObject();
        model.addProperty("url", base(ex) + "upload/" + name);
        return envelope(0, "success", model);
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
        u.remove("password");
        u.remove("thirdParty");
        u.remove("messages");
        return envelope(0, "success", u);
    }

    /** The signed-in user's account, handed to the action; without a session the request is refused. */
    JsonObject mine(String userId, java.util.function.Function<JsonObject, JsonObject> action) {
        JsonObject u = userId == null ? null : user(userId);
        return u == null ? envelope(40001, "登录已过期", null) : action.apply(u);
    }

    JsonObject unreadCount(String userId) {
        return mine(userId, u -> {
            int count = 0;
            if (u.has("messages")) for (JsonElement m : u.getAsJsonArray("messages")) if (!m.getAsJsonObject().get("read").getAsBoolean()) count++;
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return envelope(0, "success", o);
        });
    }

    /** The account's new nickname, avatar and sex (M or W); answers the account as it now is. */
    JsonObject updateUserDetail(String userId, JsonObject body) {
        return mine(userId, u -> {
            if (str(body, "nickName").length() < 2 || str(body, "nickName").length() > 10) return envelope(400, "昵称长度为2-10个字", null);
            u.addProperty("nickName", str(body, "nickName"));
            u.addProperty("avatar", str(body, "avatar"));
            u.addProperty("sex2", str(body, "sex").equals("W") ? "女" : "男");
            JsonObject info = new JsonObject();
            for (String k : new String[]{"userId", "account", "avatar", "nickName"}) info.add(k, u.get(k));
            info.add("phone", u.get("mobile"));
            info.add("sexDesc", u.get("sex2"));
            return envelope(0, "success", info);
        });
    }

    /**
     * The phone's code, checked for the account: its own phone before a password or phone change (checkOldPhone,
     * updatePwd); then the new phone (checkNewPhone), which becomes the account's phone.
     */
    JsonObject checkPhone(String userId, JsonObject body) {
        return mine(userId, u -> {
            String type = str(body, "grantType"), phone = str(body, "phone");
            boolean newPhone = type.equals("checkNewPhone");
            if (!newPhone && !phone.equals(str(u, "mobile"))) return envelope(400, "手机号与账号不符", null);
            if (newPhone && !verified.contains("checkOldPhone:" + userId)) return envelope(400, "请先验证原手机号", null);
            if (!spend(type, phone, str(body, "authCode"))) return envelope(400, "验证码错误", null);
            if (!newPhone) {
                verified.add(type + ":" + userId);
                return envelope(0, "success", new JsonPrimitive("success"));
            }
            if (find("mobile", phone) != null) return envelope(400, "该手机号已注册", null);
            verified.remove("checkOldPhone:" + userId);
            u.addProperty("mobile", phone);
            return envelope(0, "success", new JsonPrimitive("success"));
        });
    }

    /** A new password, once the account's phone was checked for it. */
    JsonObject updatePassword(String userId, JsonObject body) {
        return mine(userId, u -> {
            String error = passwordError(body);
            if (error != null) return envelope(400, error, null);
            if (!verified.remove("updatePwd:" + userId)) return envelope(400, "请先验证手机号", null);
            u.addProperty("password", str(body, "password"));
            return envelope(0, "success", new JsonPrimitive("success"));
        });
    }

    /** With the code sent to its phone, the account is removed and its sessions end. */
    JsonObject cancelAccount(String userId, JsonObject body) {
        return mine(userId, u -> {
            if (!spend("cancelAccount", str(u, "mobile"), str(body, "authCode"))) return envelope(400, "验证码错误", null);
            synchronized (users) {
                users.remove(u);
            }
            accessTokens.values().removeIf(userId::equals);
            refreshTokens.values().removeIf(userId::equals);
            return envelope(0, "success", new JsonPrimitive("success"));
        });
    }

    static String openId(JsonObject u, String openType) {
        if (u.has("thirdParty")) for (JsonElement t : u.getAsJsonArray("thirdParty")) {
            if (str(t.getAsJsonObject(), "openType").equals(openType)) return str(t.getAsJsonObject(), "openId");
        }
        return null;
    }

    /** Binds a third-party account (one per type) to the signed-in account, unless another account holds it. */
    JsonObject bind(String userId, JsonObject body) {
        return mine(userId, u -> {
            String type = str(body, "openType"), id = str(body, "openId");
            for (JsonElement e : users) {
                if (e != u && id.equals(openId(e.getAsJsonObject(), type))) return envelope(400, "该账号已绑定其他用户", null);
            }
            unbind(userId, body);
            if (!u.has("thirdParty")) u.add("thirdParty", new JsonArray());
            JsonObject t = new JsonObject();
            t.addProperty("openType", type);
            t.addProperty("openId", id);
            u.getAsJsonArray("thirdParty").add(t);
            return envelope(0, "success", new JsonPrimitive("success"));
        });
    }

    JsonObject unbind(String userId, JsonObject body) {
        return mine(userId, u -> {
            if (u.has("thirdParty")) u.getAsJsonArray("thirdParty").asList().removeIf(t -> str(t.getAsJsonObject(), "openType").equals(str(body, "openType")));
            return envelope(0, "success", new JsonPrimitive("success"));
        });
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

    /** The tenant's news: its column nodes (each a list of components), social posts, groups, newspaper, popups. */
    JsonObject news(String tenant) throws IOException {
        return ofTenant("news.json", tenant);
    }

    /** The tenant's service groups and contact books (services.json). */
    JsonObject services(String tenant) throws IOException {
        return ofTenant("services.json", tenant);
    }

    JsonObject contacts(String tenant, String id) throws IOException {
        JsonObject books = services(tenant).getAsJsonObject("contacts");
        if (books == null || id == null || !books.has(id)) return envelope(404, "no contacts " + id, null);
        return envelope(0, "success", books.get(id));
    }

    /** The tenant's app download page on this server (static/<tenant>/pages/download.html). */
    JsonObject appDownload(HttpExchange ex, String tenant) {
        JsonObject out = new JsonObject();
        out.addProperty("downloadUrl", base(ex) + "static/" + tenant + "/pages/download.html");
        return envelope(0, "success", out);
    }

    JsonArray node(String tenant, String nodeId) throws IOException {
        JsonObject nodes = news(tenant).getAsJsonObject("nodes");
        return nodes == null || !nodes.has(nodeId) ? null : nodes.getAsJsonArray(nodeId);
    }

    /** One page of a list and the page count; pages start at 1. */
    static JsonObject page(JsonArray items, int size, int current) {
        JsonArray slice = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < Math.min(items.size(), current * size); i++) slice.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("dataList", slice);
        o.addProperty("totalPage", String.valueOf(Math.max(1, (items.size() + size - 1) / size)));
        o.addProperty("total", String.valueOf(items.size()));
        return o;
    }

    /** A component that pages keeps its whole list and its page size; the layout carries its first page. */
    static JsonObject firstPage(JsonObject component, String nodeId) {
        JsonObject c = component.deepCopy();
        c.addProperty("nodeId", nodeId);
        if (c.has("pageSize")) {
            JsonObject prop = c.getAsJsonObject("propValue");
            JsonObject first = page(prop.getAsJsonArray("dataList"), c.remove("pageSize").getAsInt(), 1);
            prop.add("dataList", first.get("dataList"));
            prop.add("totalPage", first.get("totalPage"));
            prop.add("total", first.get("total"));
        }
        return c;
    }

    JsonObject pagedComponent(String tenant, String nodeId, String componentId) throws IOException {
        JsonArray components = node(tenant, nodeId);
        if (components != null) for (JsonElement e : components) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("pageSize") && componentId.equals(c.get("nodeComponentId").getAsString())) return c;
        }
        return null;
    }

    /**
     * The static host's column layouts: static/{tenant}/list/{nodeId}.json, and the pages of a component that pages,
     * static/{tenant}/list/{componentCode}/{nodeId}_{componentId}_{page}.json. A node the tenant lacks is not found.
     */
    boolean staticList(HttpExchange ex, String path) throws IOException {
        Matcher layout = Pattern.compile("/static/([^/]+)/list/([^/_]+)\\.json").matcher(path);
        Matcher paged = Pattern.compile("/static/([^/]+)/list/[^/]+/([^/_]+)_([^/_]+)_(\\d+)\\.json").matcher(path);
        if (layout.matches()) {
            JsonArray components = node(layout.group(1), layout.group(2));
            if (components == null) return false;
            JsonArray out = new JsonArray();
            for (JsonElement c : components) out.add(firstPage(c.getAsJsonObject(), layout.group(2)));
            // a shop item (Jump 6) names its page on this server, as a shop names its own site
            for (JsonElement c : out) for (JsonElement i : c.getAsJsonObject().getAsJsonObject("propValue").getAsJsonArray("dataList") == null
                    ? new JsonArray() : c.getAsJsonObject().getAsJsonObject("propValue").getAsJsonArray("dataList")) {
                JsonObject item = i.getAsJsonObject();
                if ("6".equals(optStr(item, "jumpType")) && item.has("jumpUrl")) item.addProperty("jumpUrl", base(ex) + item.get("jumpUrl").getAsString());
            }
            reply(ex, envelope(0, "success", out));
            return true;
        }
        Matcher detail = Pattern.compile("/static/([^/]+)/detail/groupclient/([^/_]+)(?:_(\\d+))?\\.json").matcher(path);
        if (detail.matches()) {
            JsonObject g = group(detail.group(1), detail.group(2));
            if (g == null) return false;
            reply(ex, detail.group(3) == null ? groupInfo(detail.group(1), detail.group(2))
                    : envelope(0, "success", groupPage(g, Integer.parseInt(detail.group(3)), g.get("pageSize").getAsInt())));
            return true;
        }
        if (paged.matches()) {
            JsonObject c = pagedComponent(paged.group(1), paged.group(2), paged.group(3));
            if (c == null) return false;
            reply(ex, envelope(0, "success", page(c.getAsJsonObject("propValue").getAsJsonArray("dataList"), c.get("pageSize").getAsInt(), Integer.parseInt(paged.group(4)))));
            return true;
        }
        return false;
    }

    /** Later pages of a component, asked for by the component's node and id. */
    JsonObject dynamicPage(String tenant, JsonObject body) throws IOException {
        JsonObject model = body.getAsJsonObject("model");
        JsonObject c = pagedComponent(tenant, model.get("nodeId").getAsString(), model.get("nodeComponentId").getAsString());
        if (c == null) return envelope(404, "no such component", null);
        return envelope(0, "success", page(c.getAsJsonObject("propValue").getAsJsonArray("dataList"), c.get("pageSize").getAsInt(), body.get("current").getAsInt()));
    }

    /** The tenant's social posts, newest first as stored, filtered by the labels asked for (none: all). */
    JsonObject socialPage(String tenant, JsonObject body) throws IOException {
        JsonArray posts = news(tenant).has("social") ? news(tenant).getAsJsonArray("social") : new JsonArray();
        JsonArray labels = body.getAsJsonObject("model").getAsJsonArray("labelList");
        JsonArray kept = new JsonArray();
        for (JsonElement p : posts) {
            if (labels == null || labels.isEmpty() || labels.contains(p.getAsJsonObject().get("labelId"))) kept.add(p);
        }
        return envelope(0, "success", page(kept, size(body), body.get("current").getAsInt()));
    }

    JsonArray ids(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    /** Views, likes, comments and collections of each content asked for, from the stored items. */
    JsonObject contentStatistics(String tenant, JsonArray ids, String userId) throws IOException {
        Map<String, JsonObject> items = new HashMap<>();
        for (JsonObject item : columnItems(news(tenant))) if (item.has("jumpId")) items.put(item.get("jumpId").getAsString(), item);
        JsonObject groups = news(tenant).getAsJsonObject("groups");
        if (groups != null) for (String g : groups.keySet()) for (JsonElement i : groups.getAsJsonObject(g).getAsJsonArray("contents")) {
            items.put(i.getAsJsonObject().get("id").getAsString(), i.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = items.get(id.getAsString());
            if (item == null) continue;
            JsonObject counts = new JsonObject();
            for (String k : new String[]{"viewCount", "likeCount", "commentCount", "collectCount"}) {
                counts.addProperty(k, item.has(k) ? item.get(k).getAsInt() : 0);
            }
            counts.addProperty("likeCount", likeCount(id.getAsString(), counts.get("likeCount").getAsInt()));
            counts.addProperty("isLike", userId != null && likes.getOrDefault(userId, Set.of()).contains(id.getAsString()));
            counts.addProperty("isCollect", false);
            JsonObject o = new JsonObject();
            o.add("id", id);
            o.add("contentInteractVO", counts);
            out.add(o);
        }
        return envelope(0, "success", out);
    }

    /** The signed-in user of a request (its token header), or null. */
    String userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? null : accessTokens.get(token.replaceFirst("^Bearer ", ""));
    }

    Set<String> relation(String user, String relationType, String targetType) {
        return relations.computeIfAbsent(user + "|" + relationType + "|" + targetType, k -> ConcurrentHashMap.newKeySet());
    }

    /** Followers of a group: its stored fans and the users of this run who follow it. */
    int fans(JsonObject group, String id) {
        int count = group.has("fansCount") ? group.get("fansCount").getAsInt() : 0;
        for (Map.Entry<String, Set<String>> e : relations.entrySet()) if (e.getKey().endsWith("|3|2") && e.getValue().contains(id)) count++;
        return count;
    }

    /** Fans, likes and tops of each group asked for, and whether the signed-in user follows it. */
    JsonObject groupStatistics(String tenant, JsonArray ids, String user) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = group(tenant, id.getAsString()), counts = new JsonObject();
            counts.addProperty("fansCount", g == null ? 0 : fans(g, id.getAsString()));
            for (String k : new String[]{"likeCount", "topCount"}) counts.addProperty(k, g != null && g.has(k) ? g.get(k).getAsInt() : 0);
            counts.addProperty("isFans", user != null && relation(user, "3", "2").contains(id.getAsString()));
            JsonObject o = new JsonObject();
            o.add("id", id);
            o.add("groupStatisticsVO", counts);
            out.add(o);
        }
        return envelope(0, "success", out);
    }

    JsonObject group(String tenant, String id) throws IOException {
        JsonObject groups = news(tenant).getAsJsonObject("groups");
        return groups == null || id == null || !groups.has(id) ? null : groups.getAsJsonObject(id);
    }

    /** The accounts of a media type, in their order, each with whether the signed-in user follows it. */
    JsonObject groupsOfType(String tenant, JsonObject body, String user) throws IOException {
        JsonObject groups = news(tenant).getAsJsonObject("groups");
        JsonArray out = new JsonArray();
        if (groups != null) for (String id : groups.keySet()) {
            JsonObject g = groups.getAsJsonObject(id);
            String type = optStr(body, "typeId"), name = optStr(body, "institutionName");
            if (type != null && !type.isEmpty() && !type.equals(optStr(g, "typeId"))) continue;
            if (name != null && !g.get("institutionName").getAsString().contains(name)) continue;
            if (body.has("isProcessQuestion") && body.get("isProcessQuestion").getAsInt() == 1 && !g.has("processQuestion")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            for (String k : new String[]{"institutionName", "imageUrl", "remark"}) o.add(k, g.get(k));
            o.addProperty("isFans", user != null && relation(user, "3", "2").contains(id));
            out.add(o);
        }
        return envelope(0, "success", out);
    }

    /** the citizen platform of each tenant (platform.json): its applies (type 1), reports (2) and posts (3), then those published here */
    final Map<String, JsonArray> platform = new ConcurrentHashMap<>();

    JsonObject platformOf(String tenant) throws IOException {
        return ofTenant("platform.json", tenant);
    }

    synchronized JsonArray platformItems(String tenant) throws IOException {
        if (!platform.containsKey(String.valueOf(tenant))) {
            JsonObject t = platformOf(tenant);
            platform.put(String.valueOf(tenant), t.has("items") ? t.getAsJsonArray("items") : new JsonArray());
        }
        return platform.get(String.valueOf(tenant));
    }

    /** An item as the app reads it: its approved comments counted, the asking user's like. */
    JsonObject platformItem(String tenant, JsonObject item, String userId) throws IOException {
        JsonObject o = item.deepCopy();
        int count = 0;
        for (JsonElement c : comments(tenant)) {
            if (o.get("id").getAsString().equals(optStr(c.getAsJsonObject(), "contentId")) && c.getAsJsonObject().get("statusId").getAsInt() == 2) count++;
        }
        o.addProperty("commentCount", String.valueOf(count));
        o.addProperty("isLike", userId != null && likes.getOrDefault(userId, Set.of()).contains(o.get("id").getAsString()));
        return o;
    }

    /** One page of a type's items, newest first: those holding the keyword, of a label, or (isSelf 1) the asking user's own. */
    synchronized JsonObject questionPage(String tenant, JsonObject body, String userId) throws IOException {
        JsonObject model = body.getAsJsonObject("model");
        String type = optStr(model, "type"), label = optStr(model, "labelId"), word = optStr(model, "content");
        boolean mine = model.has("isSelf") && model.get("isSelf").getAsInt() == 1;
        JsonArray kept = new JsonArray();
        for (JsonElement e : platformItems(tenant)) {
            JsonObject i = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equals(optStr(i, "type"))) continue;
            if (label != null && !label.isEmpty() && !label.equals(optStr(i, "labelId"))) continue;
            if (mine && (userId == null || !userId.equals(optStr(i, "userId")))) continue;
            String text = (optStr(i, "title") == null ? "" : optStr(i, "title")) + optStr(i, "content");
            if (word != null && !word.isEmpty() && !text.contains(word)) continue;
            kept.add(platformItem(tenant, i, userId));
        }
        return envelope(0, "success", records(kept, size(body), body.get("current").getAsInt()));
    }

    synchronized JsonObject questionDetail(String tenant, String id, String userId) throws IOException {
        for (JsonElement e : platformItems(tenant)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return envelope(0, "success", platformItem(tenant, e.getAsJsonObject(), userId));
        }
        return envelope(404, "no such item " + id, null);
    }

    /** The topics of a type whose title holds the words asked for. */
    JsonObject topics(String tenant, JsonObject body) throws IOException {
        JsonObject t = platformOf(tenant);
        JsonArray out = new JsonArray();
        String title = optStr(body, "title");
        if (t.has("topics")) for (JsonElement e : t.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject();
            if (topic.get("type").getAsString().equals(optStr(body, "type")) && (title == null || topic.get("title").getAsString().contains(title))) out.add(topic);
        }
        return envelope(0, "success", out);
    }

    int lastPublished;

    /** A signed-in user's apply, report or post: first in its list, awaiting a reply; the institution and topic named by their ids. */
    synchronized JsonObject publish(String tenant, JsonObject body, String userId) throws IOException {
        JsonObject u = user(userId), item = new JsonObject();
        item.addProperty("id", "p" + ++lastPublished);
        item.addProperty("type", optStr(body, "type"));
        item.addProperty("title", optStr(body, "title"));
        item.addProperty("content", optStr(body, "context"));
        item.addProperty("phone", optStr(body, "phone"));
        item.addProperty("location", optStr(body, "location"));
        item.addProperty("isApplyAnonymous", "1".equals(optStr(body, "isAnonymous")));
        item.addProperty("userId", userId);
        item.add("userName", u.get("nickName"));
        item.add("userHeaderImage", u.get("avatar"));
        item.add("attr", u.get("attribution"));
        item.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject group = group(tenant, optStr(body, "groupId"));
        if (group != null) {
            item.addProperty("groupId", optStr(body, "groupId"));
            item.add("groupName", group.get("institutionName"));
        }
        JsonObject t = platformOf(tenant);
        if (t.has("topics")) for (JsonElement e : t.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(optStr(body, "labelId"))) {
                item.addProperty("labelId", optStr(body, "labelId"));
                item.add("label", e.getAsJsonObject().get("title"));
            }
        }
        JsonArray files = new JsonArray();
        if (body.has("accessoryList")) for (JsonElement f : body.getAsJsonArray("accessoryList")) {
            JsonObject file = new JsonObject();
            file.add("url", f.getAsJsonObject().get("url"));
            files.add(file);
        }
        item.add("accessoryList", files);
        item.addProperty("handleStatus", "0");
        item.addProperty("showStatus", 1);
        item.addProperty("likeCount", "0");
        item.addProperty("isCanComment", true);
        item.addProperty("isCanLike", true);
        platformItems(tenant).asList().add(0, item);
        return envelope(0, "success", item);
    }

    /** The author rates the reply to his apply, once. */
    synchronized JsonObject rate(String tenant, JsonObject body, String userId) throws IOException {
        for (JsonElement e : platformItems(tenant)) {
            JsonObject i = e.getAsJsonObject();
            if (!i.get("id").getAsString().equals(optStr(body, "questionId"))) continue;
            if (!userId.equals(optStr(i, "userId")) || i.has("userScore")) return envelope(400, "不能评价", null);
            i.addProperty("userScore", optStr(body, "replyGrade"));
            return envelope(0, "success", new JsonPrimitive(true));
        }
        return envelope(404, "no such item", null);
    }

    /** An account's home page: its stored details with its fans; an account the tenant lacks is not found. */
    JsonObject groupInfo(String tenant, String id) throws IOException {
        JsonObject g = group(tenant, id);
        if (g == null) return envelope(404, "no media account " + id, null);
        JsonObject o = g.deepCopy();
        o.remove("contents");
        o.addProperty("id", id);
        o.addProperty("fansCount", fans(g, id));
        return envelope(0, "success", o);
    }

    /** One page of an account's contents in the shape of a CMS page (current, pages, records). */
    static JsonObject groupPage(JsonObject group, int current, int size) {
        JsonObject o = records(group.getAsJsonArray("contents"), size, current);
        o.addProperty("size", size);
        return o;
    }

    JsonObject groupContentPage(String tenant, JsonObject body) throws IOException {
        String id = body.get("model").getAsString();
        JsonObject g = group(tenant, id);
        if (g == null) return envelope(404, "no media account " + id, null);
        return envelope(0, "success", groupPage(g, body.get("current").getAsInt(), body.has("size") ? body.get("size").getAsInt() : 10));
    }

    /** A signed-in user's relation (follow, block, shield) to the targets named, kept for this run; the reply names them. */
    JsonObject saveRelation(JsonObject body, String user) {
        if (user == null) return envelope(40001, "登录已过期", null);
        Set<String> targets = relation(user, body.get("relationType").getAsString(), body.get("targetType").getAsString());
        for (JsonElement t : body.getAsJsonArray("targetIds")) targets.add(t.getAsString());
        return envelope(0, "success", new JsonPrimitive(String.join(",", targets)));
    }

    JsonObject removeRelation(JsonObject body, String user) {
        if (user == null) return envelope(40001, "登录已过期", null);
        relation(user, body.get("relationType").getAsString(), body.get("targetType").getAsString()).remove(body.get("targetId").getAsString());
        return envelope(0, "success", body.get("targetId"));
    }

    JsonObject popup(String tenant, String nodeId) throws IOException {
        JsonObject popups = news(tenant).getAsJsonObject("popups");
        return envelope(0, "success", popups == null || nodeId == null ? null : popups.get(nodeId));
    }

    /** The tenant's searchable content (news.json "search": hot words and items, each with its search type). */
    JsonObject search(String tenant) throws IOException {
        JsonObject o = news(tenant).getAsJsonObject("search");
        if (o == null) {
            o = new JsonObject();
            o.add("hot", new JsonArray());
        }
        if (!o.has("items")) o.add("items", new JsonArray());
        return o;
    }

    /** The stored items of that type (any type: -1) whose title, name or content holds the keyword, in their order. */
    JsonArray matches(String tenant, JsonObject model, int type) throws IOException {
        String keyword = model != null && model.has("keyword") ? model.get("keyword").getAsString() : "";
        JsonArray out = new JsonArray();
        for (JsonElement e : search(tenant).getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (type >= 0 && item.get("type").getAsInt() != type) continue;
            for (String field : new String[]{"title", "name", "institutionName", "content"}) {
                if (!keyword.isEmpty() && item.has(field) && item.get(field).getAsString().contains(keyword)) {
                    out.add(item);
                    break;
                }
            }
        }
        return out;
    }

    /** Search pages count from 0: page current of the list, and the number of pages. */
    static JsonObject searchPage(JsonObject body, JsonArray items, String listName) {
        JsonObject o = page(items, size(body), body.get("current").getAsInt() + 1);
        o.add(listName, o.remove("dataList"));
        o.addProperty("pages", Integer.parseInt(o.remove("totalPage").getAsString()));
        return o;
    }

    JsonObject searchAll(String tenant, JsonObject body) throws IOException {
        return envelope(0, "success", searchPage(body, matches(tenant, body.getAsJsonObject("model"), -1), "list"));
    }

    static final Map<Integer, String> SEARCH_LISTS = Map.of(1, "newsList", 2, "videoList", 3, "liveList", 4, "questionList",
            5, "revelationList", 9, "advertisementList", 15, "subjectList", 20, "serviceList", 22, "groupList");

    JsonObject searchByType(String tenant, JsonObject body) throws IOException {
        JsonObject model = body.getAsJsonObject("model");
        int type = model.get("type").getAsInt();
        if (!SEARCH_LISTS.containsKey(type)) return envelope(400, "unknown search type " + type, null);
        return envelope(0, "success", searchPage(body, matches(tenant, model, type), SEARCH_LISTS.get(type)));
    }

    /** Every tenant as a city to switch to, with its logo as picture. */
    JsonObject cities() throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement t : array("tenants.json")) {
            JsonObject o = t.getAsJsonObject(), city = new JsonObject();
            city.add("name", o.get("name"));
            city.add("code", o.get("code"));
            city.add("areaCode", o.get("areaCode"));
            city.add("image", o.getAsJsonObject("logo").get("aboutUsLogo"));
            out.add(city);
        }
        return envelope(0, "success", out);
    }

    JsonObject tenantByArea(String areaCode) throws IOException {
        for (JsonElement t : array("tenants.json")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("areaCode").getAsString().equals(areaCode)) {
                JsonObject out = new JsonObject();
                for (String k : new String[]{"tenentId", "name", "code"}) out.add(k, o.get(k));
                return envelope(0, "success", out);
            }
        }
        return envelope(404, "no tenant for area " + areaCode, null);
    }

    /** A signed-in user moves to another tenant: a valid session of this server is exchanged for one there. */
    JsonObject newTenantToken(JsonObject body) throws Exception {
        String userId = accessTokens.get(str(body, "sourceToken").replaceFirst("^Bearer ", ""));
        if (userId == null) return envelope(40001, "登录已过期", null);
        if (tenant(str(body, "targetTenant")) == null) return envelope(404, "unknown tenant", null);
        return session(user(userId));
    }

    /** The tenant's lives and channel programmes (lives.json). */
    JsonObject lives(String tenant) throws IOException {
        return ofTenant("lives.json", tenant);
    }

    JsonObject live(String tenant, String id) throws IOException {
        JsonObject all = lives(tenant);
        return all.has("lives") ? byId(all.getAsJsonArray("lives"), id) : null;
    }

    /** A live without its chat and anchor posts, which have their own calls. */
    JsonObject liveDetail(String tenant, JsonObject body) throws IOException {
        JsonObject live = live(tenant, str(body, "id"));
        if (live == null) return envelope(404, "no such live", null);
        JsonObject out = live.deepCopy();
        out.remove("chat");
        out.remove("graphics");
        return envelope(0, "success", out);
    }

    /** The page asked for of the lives in the same group as the live, other than it. */
    JsonObject moreLives(String tenant, JsonObject body) throws IOException {
        JsonObject model = body.getAsJsonObject("model");
        String liveId = str(model, "liveId"), groupId = str(model, "groupId");
        JsonArray others = new JsonArray();
        if (lives(tenant).has("lives")) for (JsonElement l : lives(tenant).getAsJsonArray("lives")) {
            JsonObject o = l.getAsJsonObject().deepCopy();
            if (o.get("id").getAsString().equals(liveId) || !(groupId.isEmpty() || groupId.equals(str(o, "groupId")))) continue;
            o.remove("chat");
            o.remove("graphics");
            others.add(o);
        }
        int size = body.has("size") ? body.get("size").getAsInt() : 10, current = body.has("current") ? body.get("current").getAsInt() : 1;
        JsonObject page = page(others, size, current), result = new JsonObject();
        result.addProperty("current", current);
        result.add("pages", page.get("totalPage"));
        result.add("records", page.get("dataList"));
        JsonObject out = new JsonObject();
        out.add("result", result);
        return envelope(0, "success", out);
    }

    JsonObject anchorPosts(String tenant, JsonObject body) throws IOException {
        JsonObject live = live(tenant, str(body, "liveId"));
        return envelope(0, "success", live != null && live.has("graphics") ? live.get("graphics") : new JsonArray());
    }

    /** A live's chat: the stored messages, then those sent to this server, oldest first. */
    JsonArray chat(String tenant, String liveId) throws IOException {
        JsonObject live = live(tenant, liveId);
        JsonArray stored = live != null && live.has("chat") ? live.getAsJsonArray("chat").deepCopy() : new JsonArray();
        return chats.computeIfAbsent(tenant + ":" + liveId, k -> stored);
    }

    /** A signed-in user's message to a live that takes comments, stored under the user's name and avatar. */
    JsonObject addChat(HttpExchange ex, String tenant, JsonObject body) throws IOException {
        String userId = userOf(ex), liveId = str(body, "liveId"), content = str(body, "content").trim();
        JsonObject live = live(tenant, liveId);
        if (userId == null) return envelope(40001, "请先登录", null);
        if (live == null || !live.get("isComment").getAsBoolean()) return envelope(400, "评论已关闭", null);
        if (content.isEmpty()) return envelope(400, "内容不能为空", null);
        JsonObject u = user(userId), message = new JsonObject();
        message.addProperty("userId", userId);
        message.add("userName", u.get("nickName"));
        message.add("userHeadUrl", u.get("avatar"));
        message.addProperty("content", content);
        JsonArray chat = chat(tenant, liveId);
        synchronized (chat) {
            chat.add(message);
        }
        return envelope(0, "success", new JsonPrimitive("success"));
    }

    JsonObject appoint(HttpExchange ex, String tenant, JsonObject body) throws IOException {
        String userId = userOf(ex), liveId = str(body, "liveId");
        if (userId == null) return envelope(40001, "请先登录", null);
        if (live(tenant, liveId) == null) return envelope(404, "no such live", null);
        appointments.add(userId + ":" + liveId);
        return envelope(0, "success", new JsonPrimitive("预约成功"));
    }

    /**
     * A channel's programme list from two days before to two days after today: each day its programmes at the stored
     * daily times (timeStart yyyyMMddHHmmss), "1" the one on air now, "2" those past (replay), "3" those to come.
     */
    JsonObject programmes(String tenant, String channelId, LocalDateTime now) throws IOException {
        JsonObject all = lives(tenant).has("programmes") ? lives(tenant).getAsJsonObject("programmes") : new JsonObject();
        if (!all.has(channelId)) return envelope(0, "success", new JsonArray());
        JsonArray schedule = all.getAsJsonArray(channelId), days = new JsonArray();
        DateTimeFormatter stamp = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        for (int d = -2; d <= 2; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray list = new JsonArray();
            for (int i = 0; i < schedule.size(); i++) {
                JsonObject p = schedule.get(i).getAsJsonObject();
                LocalDateTime start = date.atTime(LocalTime.parse(p.get("time").getAsString()));
                LocalDateTime end = i + 1 < schedule.size() ? date.atTime(LocalTime.parse(schedule.get(i + 1).getAsJsonObject().get("time").getAsString())) : date.plusDays(1).atStartOfDay();
                JsonObject item = new JsonObject();
                item.add("name", p.get("name"));
                item.addProperty("timeStart", start.format(stamp));
                item.addProperty("state", now.isBefore(start) ? "3" : now.isBefore(end) ? "1" : "2");
                list.add(item);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.add("list", list);
            days.add(day);
        }
        return envelope(0, "success", days);
    }

    /** The tenant's details (details.json): news, image sets, headlines, subjects and their comments. */
    JsonObject detailsOf(String tenant) throws IOException {
        return ofTenant("details.json", tenant);
    }

    JsonObject stored(String tenant, String kind, String id) throws IOException {
        JsonObject of = detailsOf(tenant).getAsJsonObject(kind);
        if (id == null || of == null || !of.has(id)) return null;
        JsonObject o = of.getAsJsonObject(id).deepCopy();
        o.addProperty("id", id);
        return o;
    }

    /**
     * The details' pages, on the CMS (newsClient, mictopClient, subject) and the static host (static/{tenant}/detail/news|images/
     * {id}.json, detail/subject/{id}_{page}.json, the news body page detail/news/{id}.html); false for other paths.
     */
    boolean details(HttpExchange ex, String path, String tenant, Map<String, String> q) throws IOException {
        Matcher st = Pattern.compile("/static/([^/]+)/detail/(news|images|subject)/([^/_]+)(?:_(\\d+))?\\.(json|html)").matcher(path);
        if (st.matches()) {
            String t = st.group(1), kind = st.group(2), id = st.group(3), ext = st.group(5);
            if (ext.equals("html") && kind.equals("news")) {
                JsonObject n = stored(t, "news", id);
                if (n == null) return false;
                send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString()
                        + "</title></head><body>" + n.get("content").getAsString() + "</body></html>");
                return true;
            }
            JsonObject o = kind.equals("news") ? newsDetail(t, id) : kind.equals("images") ? stored(t, "images", id)
                    : st.group(4) == null ? null : subjectPage(t, id, Integer.parseInt(st.group(4)));
            if (o == null) return false;
            reply(ex, envelope(0, "success", o));
            return true;
        }
        JsonObject o;
        switch (path) {
            case "/api/content/client/newsClient/getNewsDetail" -> o = newsDetail(tenant, optStr(body(ex), "id"));
            case "/api/content/client/newsClient/getNewsDetailContent" -> {
                JsonObject n = stored(tenant, "news", q.get("id"));
                reply(ex, n == null ? envelope(404, "not found", null) : envelope(0, "success", n.get("content")));
                return true;
            }
            case "/api/content/client/newsClient/queryNewsRelatedById" -> {
                reply(ex, envelope(0, "success", related(tenant, q.get("id"))));
                return true;
            }
            case "/api/content/client/newsClient/image/info" -> o = stored(tenant, "images", optStr(body(ex), "id"));
            case "/api/content/client/mictopClient/findMictopDetail" -> o = stored(tenant, "headlines", optStr(body(ex), "id"));
            case "/api/content/client/subject/subjectAndPageById" -> {
                JsonObject b = body(ex);
                o = subjectPage(tenant, optStr(b.getAsJsonObject("model"), "subjectId"), b.get("current").getAsInt());
            }
            case "/api/interact/client/comment/getInfoCommentList" -> o = commentPage(tenant, body(ex), false, userOf(ex));
            case "/api/interact/client/comment/getInfoCommentDetail" -> o = commentPage(tenant, body(ex), true, userOf(ex));
            case "/api/interact/client/interaction/interactiveStatistics" -> o = interaction(tenant, optStr(body(ex), "contentId"), userOf(ex));
            case "/api/interact/client/comment/addCommentOrReply", "/api/interact/client/interaction/delComment",
                 "/api/interact/client/interaction/updateCollectStatus", "/api/interact/client/history/save",
                 "/api/mall/client/integralRecord/addIntegralRecord" -> {
                String user = userOf(ex);
                reply(ex, user == null ? envelope(40001, "登录已过期", null) : signedIn(tenant, path, body(ex), user));
                return true;
            }
            case "/api/interact/client/interaction/incrShareNum" -> {
                String id = optStr(body(ex), "contentId");
                shares.merge(id, 1, Integer::sum);
                o = new JsonObject();
                o.addProperty("count", shares.get(id));
            }
            case "/api/interact/client/interaction/incrViewNum" -> {
                String id = optStr(body(ex), "contentId");
                views.merge(id, 1, Integer::sum);
                o = new JsonObject();
                o.addProperty("count", views.get(id));
            }
            default -> {
                return false;
            }
        }
        reply(ex, o == null ? envelope(404, "not found", null) : envelope(0, "success", o));
        return true;
    }

    static String optStr(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** views counted by incrViewNum and shares counted by incrShareNum, by content id */
    final Map<String, Integer> views = new ConcurrentHashMap<>(), shares = new ConcurrentHashMap<>();

    /** A news with its body page's address; the body itself comes from getNewsDetailContent. */
    JsonObject newsDetail(String tenant, String id) throws IOException {
        JsonObject n = stored(tenant, "news", id);
        if (n == null) return null;
        n.remove("content");
        n.remove("keywords");
        n.addProperty("url", "static/" + tenant + "/detail/news/" + id + ".html");
        return n;
    }

    /** The other news of the tenant that share a keyword with this one. */
    JsonArray related(String tenant, String id) throws IOException {
        JsonArray out = new JsonArray();
        JsonObject all = detailsOf(tenant).getAsJsonObject("news"), self = stored(tenant, "news", id);
        if (self == null || all == null) return out;
        for (String other : all.keySet()) {
            JsonObject n = all.getAsJsonObject(other);
            if (other.equals(id) || !n.has("keywords")) continue;
            for (JsonElement k : n.getAsJsonArray("keywords")) {
                if (self.has("keywords") && self.getAsJsonArray("keywords").contains(k)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", other);
                    r.add("title", n.get("title"));
                    r.add("publishTime", n.get("publishTime"));
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** A page of a subject: its records with their titles and images; page 1 carries the child subjects. */
    JsonObject subjectPage(String tenant, String id, int current) throws IOException {
        JsonObject s = stored(tenant, "subjects", id);
        if (s == null) return null;
        JsonArray records = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            boolean image = r.get("contentType").getAsString().equals("4");
            JsonObject c = stored(tenant, image ? "images" : "news", r.get("contentId").getAsString());
            if (c == null) continue;
            r.add("contentTitle", c.get("title"));
            r.add("publishTime", c.get("publishTime"));
            if (image) r.add("contentImage", c.getAsJsonArray("imageList").get(0).getAsJsonObject().get("url"));
            records.add(r);
        }
        JsonObject p = page(records, s.get("pageSize").getAsInt(), current), out = new JsonObject();
        for (String k : new String[]{"id", "title", "image", "shareUrl", "shareTitle"}) if (s.has(k)) out.add(k, s.get(k));
        JsonObject contentPage = new JsonObject();
        contentPage.addProperty("current", current);
        contentPage.addProperty("pages", Integer.parseInt(p.get("totalPage").getAsString()));
        contentPage.add("records", p.get("dataList"));
        out.add("contentPageList", contentPage);
        if (current == 1 && s.has("childSubjects")) {
            JsonArray children = new JsonArray();
            for (JsonElement c : s.getAsJsonArray("childSubjects")) {
                JsonObject child = stored(tenant, "subjects", c.getAsString());
                if (child != null) children.add(child);
            }
            out.add("childSubjectList", children);
        }
        return out;
    }

    /** the comments of each tenant: those stored in details.json, then the ones posted here (deleted ones removed) */
    final Map<String, JsonArray> comments = new ConcurrentHashMap<>();

    synchronized JsonArray comments(String tenant) throws IOException {
        if (!comments.containsKey(tenant)) {
            JsonArray stored = detailsOf(tenant).getAsJsonArray("comments");
            comments.put(tenant, stored == null ? new JsonArray() : stored);
        }
        return comments.get(tenant);
    }

    static boolean isTop(JsonObject c) {
        String top = optStr(c, "topId");
        return top == null || top.isEmpty() || top.equals("0");
    }

    /** Approved comments, and the asking user's own; none of the users he blacklisted or shielded. */
    boolean visible(JsonObject c, String userId) {
        String author = optStr(c, "userId");
        if (userId != null && (relation(userId, "1", "1").contains(author) || relation(userId, "2", "1").contains(author))) return false;
        return c.get("statusId").getAsInt() == 2 || userId != null && userId.equals(author);
    }

    /** The replies to a comment, oldest first: one page of them and the page count. */
    JsonObject replies(String tenant, String commentId, int current, int size, String userId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : comments(tenant)) {
            JsonObject c = e.getAsJsonObject();
            if (commentId.equals(optStr(c, "topId")) && visible(c, userId)) list.add(c);
        }
        return records(list, size, current);
    }

    /**
     * A content's top comments, newest first, each with the first page of its replies; or (detail) one comment with a page of its
     * replies. The asking user also sees his own comments before they are approved, and not those of the users he blocked.
     */
    JsonObject commentPage(String tenant, JsonObject body, boolean detail, String userId) throws IOException {
        JsonObject model = body.getAsJsonObject("model");
        int current = body.get("current").getAsInt(), size = body.has("size") ? body.get("size").getAsInt() : 10;
        if (detail) {
            for (JsonElement e : comments(tenant)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("commentId").getAsString().equals(optStr(model, "commentId"))) {
                    JsonObject out = c.deepCopy();
                    out.add("replyInfoCommentPage", replies(tenant, optStr(c, "commentId"), current, size, userId));
                    return out;
                }
            }
            return null;
        }
        JsonArray tops = new JsonArray();
        JsonArray all = comments(tenant);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (optStr(model, "assetsId") != null && optStr(model, "assetsId").equals(optStr(c, "contentId")) && isTop(c) && visible(c, userId)) {
                JsonObject out = c.deepCopy();
                out.add("replyInfoCommentPage", replies(tenant, optStr(c, "commentId"), 1, 2, userId));
                tops.add(out);
            }
        }
        return records(tops, size, current);
    }

    /** Views (as listed, plus the ones counted here), likes and approved comments of a content; the asking user's like and collection. */
    JsonObject interaction(String tenant, String contentId, String userId) throws IOException {
        int viewCount = 0, likeCount = 0, commentCount = 0;
        for (JsonObject item : columnItems(news(tenant))) {
            if (contentId != null && contentId.equals(optStr(item, "jumpId"))) {
                viewCount = item.has("viewCount") ? item.get("viewCount").getAsInt() : 0;
                likeCount = item.has("likeCount") ? item.get("likeCount").getAsInt() : 0;
            }
        }
        for (JsonElement e : comments(tenant)) {
            JsonObject c = e.getAsJsonObject();
            if (contentId != null && contentId.equals(optStr(c, "contentId")) && c.get("statusId").getAsInt() == 2) commentCount++;
        }
        JsonObject statistics = new JsonObject(), status = new JsonObject(), out = new JsonObject();
        statistics.addProperty("viewCount", viewCount + views.getOrDefault(contentId, 0));
        statistics.addProperty("likeCount", likeCount(contentId, likeCount));
        statistics.addProperty("commentCount", commentCount);
        statistics.addProperty("shareCount", shares.getOrDefault(contentId, 0));
        status.addProperty("isLike", userId != null && likes.getOrDefault(userId, Set.of()).contains(contentId));
        status.addProperty("isCollect", userId != null && collects.getOrDefault(userId, Set.of()).contains(contentId));
        out.add("statistics", statistics);
        out.add("status", status);
        return out;
    }

    /** per user: collected contents, contents read (history), points and the rules and contents they were given for */
    final Map<String, Set<String>> collects = new ConcurrentHashMap<>(), history = new ConcurrentHashMap<>(), awarded = new ConcurrentHashMap<>();
    final Map<String, Integer> points = new ConcurrentHashMap<>();
    int lastComment;

    /** What a signed-in user does to a content: comment or reply, delete his comment, collect, read, earn points. */
    synchronized JsonObject signedIn(String tenant, String path, JsonObject body, String user) throws IOException {
        String contentId = optStr(body, "contentId");
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "addCommentOrReply" -> {
                JsonObject u = user(user), c = new JsonObject();
                c.addProperty("commentId", "c" + ++lastComment);
                c.addProperty("contentId", contentId);
                c.addProperty("userId", user);
                c.add("userName", u.get("nickName"));
                c.add("userHeaderImage", u.get("avatar"));
                c.add("attr", u.get("attribution"));
                c.add("content", body.get("content"));
                c.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                c.addProperty("statusId", 2);
                c.addProperty("topId", optStr(body, "topId") == null ? "0" : optStr(body, "topId"));
                comments(tenant).add(c);
                return envelope(0, "success", c.get("commentId"));
            }
            case "delComment" -> {
                String id = optStr(body, "commentId");
                JsonArray all = comments(tenant);
                for (int i = 0; i < all.size(); i++) {
                    JsonObject c = all.get(i).getAsJsonObject();
                    if (!c.get("commentId").getAsString().equals(id)) continue;
                    if (!user.equals(optStr(c, "userId"))) return envelope(403, "只能删除自己的评论", null);
                    all.remove(i);
                    for (int j = all.size() - 1; j >= 0; j--) if (id.equals(optStr(all.get(j).getAsJsonObject(), "topId"))) all.remove(j);
                    return envelope(0, "success", new com.google.gson.JsonPrimitive(id));
                }
                return envelope(404, "no such comment", null);
            }
            case "updateCollectStatus" -> {
                Set<String> mine = collects.computeIfAbsent(user, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
                mine.remove(contentId);
                if (body.get("isCollect").getAsInt() == 1) mine.add(contentId);
                contentTypes.put(contentId, optStr(body, "contentType"));
                return envelope(0, "success", new com.google.gson.JsonPrimitive(contentId));
            }
            case "save" -> {
                Set<String> read = history.computeIfAbsent(user, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
                read.remove(optStr(body, "infoId"));
                read.add(optStr(body, "infoId"));
                contentTypes.put(optStr(body, "infoId"), optStr(body, "infoType"));
                return envelope(0, "success", new com.google.gson.JsonPrimitive(true));
            }
            default -> {
                // points once per rule and content: reading 1, commenting 2, sharing 2, liking 1
                int rule = body.get("dataSource").getAsInt(), earned = switch (rule) { case 2, 3 -> 2; case 6, 7 -> 1; default -> 0; };
                if (earned == 0 || !awarded.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(rule + "|" + contentId)) {
                    return envelope(0, "success", new com.google.gson.JsonPrimitive(""));
                }
                points.merge(user, earned, Integer::sum);
                return envelope(0, "success", new com.google.gson.JsonPrimitive("积分+" + earned));
            }
        }
    }

    /** the content type (1 news, 2 video, 3 live, 4 atlas ...) of each content read or collected; the feedback sent */
    final Map<String, String> contentTypes = new ConcurrentHashMap<>();
    final JsonArray feedbacks = new JsonArray();

    /**
     * The mine page's lists of the signed-in user, newest first and paged ({current, size, model}): his comments (deleted
     * by id), reads and collects by list type (2 videos, 3 lives, 1 the rest; cleared by type), booked lives, blocked (1)
     * or shielded (2) users, his messages (all marked read, or cleared); the tenant's help entries (help.json) and invite
     * images with the user's code (mine.json, users.json); feedback is kept. False for other paths.
     */
    boolean center(HttpExchange ex, String path, String tenant) throws IOException {
        String prefix = "/api/interact/client/", user = userOf(ex);
        JsonObject body;
        switch (path) {
            case "/api/interact/client/help/page" -> body = body(ex);
            case "/api/layout/client/configureClient/getInviteImageList" -> {
                JsonObject u = user == null ? null : user(user), o = new JsonObject(), mine = object("mine.json");
                if (u == null) { reply(ex, envelope(40001, "登录已过期", null)); return true; }
                o.add("urls", mine.getAsJsonObject(tenant).get("inviteImages"));
                o.addProperty("inviteCode", str(u, "inviteCode"));
                reply(ex, envelope(0, "success", o));
                return true;
            }
            default -> {
                if (!path.startsWith(prefix + "comment/") && !path.startsWith(prefix + "history/") && !path.startsWith(prefix + "usercenter/")
                        && !path.startsWith(prefix + "messageClient/") && !path.equals(prefix + "userRelation/getByUserId")
                        && !path.equals("/api/content/client/appointment/page")) return false;
                if (user == null) { reply(ex, envelope(40001, "登录已过期", null)); return true; }
                body = body(ex);
            }
        }
        JsonObject model = body.has("model") && body.get("model").isJsonObject() ? body.getAsJsonObject("model") : new JsonObject();
        JsonArray list = new JsonArray();
        JsonElement answer = new JsonPrimitive(true);
        switch (path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1)) {
            case "comment/getMyCommentPageData" -> {
                JsonArray all = comments(tenant);
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject c = all.get(i).getAsJsonObject(), content = contentItem(tenant, optStr(c, "contentId"));
                    if (!user.equals(optStr(c, "userId"))) continue;
                    if (!str(model, "status").isEmpty() && !str(model, "status").equals(str(c, "statusId"))) continue;
                    if (str(model, "display").equals("1") && c.get("statusId").getAsInt() != 2) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"commentId", "content", "createTime"}) o.add(k, c.get(k));
                    o.add("contentTitle", content.get("title"));
                    o.add("contentImage", content.get("minImageUrl"));
                    o.add("contentAuthor", content.get("author"));
                    list.add(o);
                }
            }
            case "comment/deleteMyComment" -> {
                JsonArray all = comments(tenant), ids = body.getAsJsonArray("ids");
                synchronized (this) {
                    for (int i = all.size() - 1; i >= 0; i--) {
                        JsonObject c = all.get(i).getAsJsonObject();
                        if (user.equals(optStr(c, "userId")) && ids.contains(c.get("commentId")) || ids.contains(c.get("topId"))) all.remove(i);
                    }
                }
                answer = new JsonPrimitive("success");
            }
            case "history/page", "usercenter/getUserCollectPage" -> {
                Set<String> of = (path.contains("history") ? history : collects).getOrDefault(user, Set.of());
                java.util.List<String> ids;
                synchronized (of) {
                    ids = new java.util.ArrayList<>(of);
                }
                java.util.Collections.reverse(ids);
                for (String id : ids) if (listType(id) == str(model, "type").charAt(0) - '0') list.add(contentItem(tenant, id));
                reply(ex, envelope(0, "success", page(list, size(body), body.get("current").getAsInt())));
                return true;
            }
            case "history/remove", "usercenter/emptyUserCollectPage" -> {
                Set<String> of = (path.contains("history") ? history : collects).getOrDefault(user, Set.of());
                int type = str(body, "type").charAt(0) - '0';
                synchronized (of) {
                    of.removeIf(id -> listType(id) == type);
                }
            }
            case "usercenter/addUserFeedback" -> {
                if (str(body, "content").isBlank()) { reply(ex, envelope(400, "反馈内容不能为空", null)); return true; }
                JsonObject f = new JsonObject();
                f.addProperty("userId", user);
                f.add("content", body.get("content"));
                synchronized (feedbacks) {
                    feedbacks.add(f);
                }
                System.out.println("Feedback from " + user + ": " + str(body, "content"));
            }
            case "messageClient/page" -> {
                JsonObject u = user(str(model, "pushId"));
                if (u != null && u.has("messages")) list = u.getAsJsonArray("messages");
            }
            case "messageClient/markRead", "messageClient/clear" -> {
                JsonObject u = user(user);
                if (u.has("messages")) for (JsonElement m : u.getAsJsonArray("messages")) m.getAsJsonObject().addProperty("read", true);
                if (path.endsWith("clear")) u.add("messages", new JsonArray());
                answer = new JsonPrimitive("success");
            }
            case "userRelation/getByUserId" -> {
                for (String id : relation(user, str(model, "relationType"), "1")) {
                    JsonObject u = user(id), o = new JsonObject();
                    o.addProperty("userId", id);
                    if (u != null) {
                        o.add("nickName", u.get("nickName"));
                        o.add("avatar", u.get("avatar"));
                    } else for (JsonElement e : comments(tenant)) {
                        if (id.equals(optStr(e.getAsJsonObject(), "userId"))) {
                            o.add("nickName", e.getAsJsonObject().get("userName"));
                            o.add("avatar", e.getAsJsonObject().get("userHeaderImage"));
                        }
                    }
                    list.add(o);
                }
            }
            case "appointment/page" -> {
                for (String a : appointments) {
                    JsonObject live = a.startsWith(user + ":") ? live(tenant, a.substring(user.length() + 1)) : null;
                    if (live == null) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "title", "startTime", "coverImg", "liveStatus"}) o.add(k, live.get(k));
                    o.add("viewCount", live.get("pageViewsCount"));
                    list.add(o);
                }
            }
            case "help/page" -> {
                JsonObject help = object("help.json");
                if (help.has(tenant)) list = help.getAsJsonArray(tenant);
            }
            default -> {
                return false;
            }
        }
        if (path.matches(".*(/page|PageData|getByUserId)")) {
            int current = body.has("current") ? body.get("current").getAsInt() : 1;
            JsonObject p = page(list, size(body), current), o = new JsonObject();
            o.addProperty("current", current);
            o.addProperty("pages", Integer.parseInt(p.get("totalPage").getAsString()));
            o.add("records", p.get("dataList"));
            answer = o;
        }
        reply(ex, envelope(0, "success", answer));
        return true;
    }

    static int size(JsonObject body) {
        return body.has("size") && body.get("size").getAsInt() > 0 ? body.get("size").getAsInt() : 10;
    }

    /** The list a content is kept in: 2 videos, 3 lives, 1 the others. */
    int listType(String contentId) {
        String type = contentTypes.getOrDefault(contentId, "");
        return type.equals("2") ? 2 : type.equals("3") ? 3 : 1;
    }

    /** A content as a list item: the column item that opens it, else its stored detail or live. */
    JsonObject contentItem(String tenant, String id) throws IOException {
        for (JsonObject i : columnItems(news(tenant))) {
            if (id != null && id.equals(optStr(i, "jumpId")) && "2".equals(optStr(i, "jumpType"))) return i.deepCopy();
        }
        JsonObject o = new JsonObject(), live = live(tenant, id);
        o.addProperty("jumpId", id);
        o.addProperty("jumpType", "2");
        o.addProperty("jumpContentType", contentTypes.getOrDefault(id, "1"));
        if (live != null) {
            o.add("title", live.get("title"));
            o.add("minImageUrl", live.get("coverImg"));
            o.add("liveStatus", live.get("liveStatus"));
            o.add("pageViewsCount", live.get("pageViewsCount"));
        }
        for (String kind : new String[]{"news", "images", "headlines", "subjects", "videos"}) {
            JsonObject d = stored(tenant, kind, id);
            if (d != null) o.add("title", d.get("title"));
        }
        return o;
    }

    /** The points mall: goods (mall.json, their stock as exchanges and cancels leave it), each user's orders,
     *  addresses and days signed in (this month's, as "yyyy-MM-dd"). */
    final Map<String, Integer> stock = new ConcurrentHashMap<>();
    final Map<String, JsonArray> orders = new ConcurrentHashMap<>(), addresses = new ConcurrentHashMap<>();
    final Map<String, Set<String>> signIns = new ConcurrentHashMap<>();
    int lastOrder, lastAddress;

    /** A user's points: those of users.json and those earned, spent and given back while this runs. */
    int balance(JsonObject u) {
        return (u.has("integral") ? u.get("integral").getAsInt() : 0) + points.getOrDefault(u.get("userId").getAsString(), 0);
    }

    JsonObject mallData() throws IOException {
        return object("mall.json");
    }

    JsonObject goods(String id) throws IOException {
        JsonObject o = byId(mallData().getAsJsonArray("goods"), id);
        if (o != null) o.addProperty("stock", stock.computeIfAbsent(id, k -> o.get("stock").getAsInt()));
        return o;
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A page of a list as the mall's pages come: current, pages, total and records. */
    static JsonObject records(JsonObject body, JsonArray items) {
        return records(items, body.has("size") ? body.get("size").getAsInt() : 10, body.has("current") ? body.get("current").getAsInt() : 1);
    }

    /** The same for a page size and page (from 1) given. */
    static JsonObject records(JsonArray items, int size, int current) {
        JsonObject o = page(items, size, current), out = new JsonObject();
        out.addProperty("current", current);
        out.addProperty("pages", Integer.parseInt(o.get("totalPage").getAsString()));
        out.addProperty("total", items.size());
        out.add("records", o.get("dataList"));
        return out;
    }

    synchronized JsonObject mall(String call, Map<String, String> q, JsonObject body, String user) throws IOException {
        JsonObject u = user(user), mall = mallData();
        JsonArray myOrders = orders.computeIfAbsent(user, k -> new JsonArray()), myAddresses = addresses.computeIfAbsent(user, k -> new JsonArray());
        Set<String> signed = signIns.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
        String today = LocalDate.now().toString();
        int signPoints = mall.get("signInPoints").getAsInt();
        switch (call) {
            case "getProductPageData" -> {
                JsonArray list = new JsonArray();
                for (JsonElement g : mall.getAsJsonArray("goods")) list.add(goods(g.getAsJsonObject().get("id").getAsString()));
                return envelope(0, "success", records(body, list));
            }
            case "getProductDetail" -> {
                JsonObject g = goods(q.get("id"));
                return g == null ? envelope(404, "商品不存在", null) : envelope(0, "success", g);
            }
            case "getEarnPointPageData" -> {
                JsonObject o = new JsonObject();
                o.addProperty("hasSignIn", signed.contains(today));
                o.add("rules", mall.get("rules"));
                return envelope(0, "success", o);
            }
            case "getMySignInData" -> {
                JsonArray days = new JsonArray();
                for (String d : signed) if (d.startsWith(today.substring(0, 8))) days.add(Integer.parseInt(d.substring(8)));
                JsonObject o = new JsonObject();
                o.add("signDays", days);
                o.addProperty("number", signPoints);
                return envelope(0, "success", o);
            }
            case "userSignIn" -> {
                if (!signed.add(today)) return envelope(400, "今日已签到", null);
                points.merge(user, signPoints, Integer::sum);
                return envelope(0, "success", new JsonPrimitive("签到成功，积分+" + signPoints));
            }
            case "addPayOrder" -> {
                JsonObject g = goods(optStr(body, "productId")), address = byId(myAddresses, String.valueOf(optStr(body, "addressId")));
                int count = body.has("count") ? body.get("count").getAsInt() : 0;
                if (g == null || address == null || count < 1) return envelope(400, "商品或地址不存在", null);
                int cost = g.get("integralAmount").getAsInt() * count;
                if (stock.get(g.get("id").getAsString()) < count) return envelope(400, "库存不足", null);
                if (balance(u) < cost) return envelope(400, "积分不足", null);
                stock.merge(g.get("id").getAsString(), -count, Integer::sum);
                points.merge(user, -cost, Integer::sum);
                JsonObject o = new JsonObject();
                o.addProperty("id", "o" + ++lastOrder);
                o.add("productId", g.get("id"));
                o.add("productName", g.get("name"));
                o.add("productCover", g.get("coverUrl"));
                o.addProperty("integralAmount", cost);
                o.addProperty("count", count);
                o.addProperty("status", "1");
                o.addProperty("orderCreateTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                o.add("receiverName", address.get("receiverName"));
                o.add("receiverPhone", address.get("receiverPhone"));
                o.addProperty("receiverAddress", str(address, "receiverProvince") + str(address, "receiverCity") + str(address, "receiverRegion") + str(address, "receiverAddress"));
                myOrders.add(o);
                JsonObject result = new JsonObject();
                result.add("id", o.get("id"));
                result.addProperty("integralAmount", cost);
                return envelope(0, "success", result);
            }
            case "getUserPayOrderPage" -> {
                JsonArray newest = new JsonArray();
                for (int i = myOrders.size() - 1; i >= 0; i--) newest.add(myOrders.get(i));
                return envelope(0, "success", records(body, newest));
            }
            case "getUserPayOrderDetail" -> {
                JsonObject o = byId(myOrders, String.valueOf(optStr(body, "userPayOrderId")));
                return o == null ? envelope(404, "订单不存在", null) : envelope(0, "success", o);
            }
            case "cancelPayOrder" -> {
                JsonObject o = byId(myOrders, String.valueOf(optStr(body, "id")));
                if (o == null || !o.get("status").getAsString().equals("1")) return envelope(400, "订单不可取消", null);
                o.addProperty("status", "3");
                stock.merge(o.get("productId").getAsString(), o.get("count").getAsInt(), Integer::sum);
                points.merge(user, o.get("integralAmount").getAsInt(), Integer::sum);
                return envelope(0, "success", new JsonPrimitive(o.get("id").getAsString()));
            }
            case "getUserAddressPageData" -> {
                JsonArray sorted = new JsonArray();
                for (int i = myAddresses.size() - 1; i >= 0; i--) if ("1".equals(optStr(myAddresses.get(i).getAsJsonObject(), "isDefault"))) sorted.add(myAddresses.get(i));
                for (int i = myAddresses.size() - 1; i >= 0; i--) if (!"1".equals(optStr(myAddresses.get(i).getAsJsonObject(), "isDefault"))) sorted.add(myAddresses.get(i));
                return envelope(0, "success", records(body, sorted));
            }
            case "addUserAddress", "updateUserAddress" -> {
                JsonObject a = call.equals("addUserAddress") ? new JsonObject() : byId(myAddresses, String.valueOf(optStr(body, "id")));
                if (a == null) return envelope(404, "地址不存在", null);
                for (String key : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity", "receiverRegion", "receiverAddress"}) {
                    if (str(body, key).isBlank()) return envelope(400, "地址信息不完整", null);
                    a.addProperty(key, str(body, key));
                }
                if ("1".equals(optStr(body, "isDefault"))) for (JsonElement e : myAddresses) e.getAsJsonObject().addProperty("isDefault", "0");
                a.addProperty("isDefault", "1".equals(optStr(body, "isDefault")) ? "1" : "0");
                if (!a.has("id")) {
                    a.addProperty("id", "a" + ++lastAddress);
                    myAddresses.add(a);
                }
                return envelope(0, "success", a.get("id"));
            }
            case "deleteUserAddress" -> {
                JsonObject a = byId(myAddresses, String.valueOf(optStr(body, "id")));
                if (a == null) return envelope(404, "地址不存在", null);
                myAddresses.remove(a);
                return envelope(0, "success", a.get("id"));
            }
            default -> {
                return envelope(404, "not found", null);
            }
        }
    }

    /** The shop's account service: a token for a user of users.json (the shop's own login of him). */
    JsonObject shopLogin(String userId) throws Exception {
        if (userId == null || user(userId) == null) return envelope(40001, "unknown user", null);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", token(userId, TOKEN_SECONDS));
        token.addProperty("userId", userId);
        return envelope(0, "success", token);
    }

    /** A stored short video (details.json "videos"). */
    JsonObject video(String tenant, String id) throws IOException {
        JsonObject v = stored(tenant, "videos", id);
        return v == null ? envelope(404, "not found", null) : envelope(0, "success", v);
    }

    /**
     * One page (details.json "videoPageSize") of short videos, each with its interaction: the tenant's videos in their order, or,
     * given a nodeComponentContentId, the videos of the component that holds that content (each with its own content id there);
     * without an id from the first, else after that id, or from it when "first".
     */
    JsonObject videoPage(String tenant, JsonObject body, String user) throws IOException {
        String entry = optStr(body, "nodeComponentContentId"), id = optStr(body, "id");
        Map<String, String> entries = new java.util.LinkedHashMap<>();
        JsonObject nodes = news(tenant).getAsJsonObject("nodes");
        if (entry == null) {
            JsonObject all = detailsOf(tenant).getAsJsonObject("videos");
            if (all != null) for (String v : all.keySet()) entries.put(v, null);
        } else if (nodes != null) for (String n : nodes.keySet()) for (JsonElement c : nodes.getAsJsonArray(n)) {
            JsonObject prop = c.getAsJsonObject().getAsJsonObject("propValue");
            JsonArray list = prop == null || !prop.has("dataList") ? new JsonArray() : prop.getAsJsonArray("dataList");
            Map<String, String> of = new java.util.LinkedHashMap<>();
            for (JsonElement i : list) of.put(optStr(i.getAsJsonObject(), "jumpId"), optStr(i.getAsJsonObject(), "nodeComponentContentId"));
            if (of.containsValue(entry)) entries.putAll(of);
        }
        java.util.List<String> ids = new java.util.ArrayList<>(entries.keySet());
        boolean first = body.has("first") && body.get("first").getAsBoolean();
        int start = id == null ? 0 : ids.contains(id) ? ids.indexOf(id) + (first ? 0 : 1) : ids.size();
        JsonArray out = new JsonArray();
        int size = detailsOf(tenant).get("videoPageSize").getAsInt();
        for (int i = start; i < ids.size() && out.size() < size; i++) {
            JsonObject v = stored(tenant, "videos", ids.get(i));
            if (v == null) continue;
            if (entries.get(ids.get(i)) != null) v.addProperty("nodeComponentContentId", entries.get(ids.get(i)));
            v.add("interactiveModel", interaction(tenant, ids.get(i), user));
            out.add(v);
        }
        return envelope(0, "success", out);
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

    /** A form body (a=1&b=2) as its fields. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return query(new String(in.readAllBytes(), StandardCharsets.UTF_8));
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
