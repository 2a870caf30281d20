package zbmyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the zbmy program's backend (the real server cannot be had). Runs on the JDK alone:
 * {@code java stubs/zbmy-server/zbmyserver/ZbmyServer.java [port] [dataDir]} (port 8088, data in stubs/zbmy-server/data).
 * The app POSTs a JSON object to /api/<name>; every answer is {"result":"1","data":...} or
 * {"result":"0","data":{"message":...}}, built from the JSON files in the data folder, which are read again on each
 * request (so a running server serves what is put there):
 * <ul>
 * <li>app/init {version}: server time, the side menus (menus.json) and, when system.json's latest version is newer
 * than the client's, the update (name, desc, url; a url starting with "/" is on this server);</li>
 * <li>menu/list {typeValue}: the side menus, or with a typeValue the menus of that county site (county_menus.json,
 * an object keyed by typeValue);</li>
 * <li>category/list {catid, fields}: the categories whose parentid is catid (categories.json), only the fields asked
 * for (catid always), child "1" when a category has children, lists: its newest ten contents;</li>
 * <li>content/list {catid, page, pagesize, order}: that category's contents (contents.json), newest first when order
 * is "n", one page, with the total; a content of switch_type "live" with its play fields as live/list gives them;</li>
 * <li>announcement/list: the announcements (announcements.json) that are switched on;</li>
 * <li>category/detail {catid}: that category;</li>
 * <li>content/detail {catid, id[, auth]}: one content with its hits (counted here), its serialList (the episodes, none
 * when it has no series), mUrl (a channel's live address) and, for the user whose op_auth (users.json) is auth,
 * ifinfavorite: the id of that user's favourite of it, else 0;</li>
 * <li>article/content {id}: that content's title and HTML text;</li>
 * <li>favorite/add {catid, id, auth} and favorite/delete {auth, id (the favourite's)}: the user's favourites, kept in
 * favorites.json; bookmark/delete the same in bookmarks.json (the history);</li>
 * <li>people/query {value, type}: the amount owed on an account of that type ("水费", "电费", "气费"): the sum of
 * its unpaid bills in bills.json;</li>
 * <li>weather: the forecast in weather.json (today and the next days) dated from today;</li>
 * <li>user/auth {op_auth}: a fresh code for the web pages, for a user of users.json with that op_auth;</li>
 * <li>user/..., phone/..., favorite/list, bookmark/list: accounts, kept in users.json (mobile, password, userName,
 * coins, mobile_checked); see {@link #account}. Credentials come as "signed": BASE64 of the fields joined by "/t".
 * The SMS codes sent are in codes.json (mobile: code), the captchas in captchas.json (key: code).</li>
 * <li>radio/list: the radio channels (radios.json) with the programme on air now and the listener count;
 * radio/playbill {user, fc_id}: counts the user (blank: a guest) as a listener of that channel and answers the
 * channel with its schedule for today and the two days before (today first), each day's programmes from the channel's
 * daily "programs" (start and end as HH:mm) in epoch seconds; radio/replay {url}: the stream server's current time
 * (yyyyMMddHHmmss) for the #CTIME# of a replay address;</li>
 * <li>board/list {userid, channel, fmid, order}: a channel's message board (messages.json), after message fmid
 * ascending (no fmid: the latest 20), or with order "desc" the 20 before it, newest first; board/send {auth,
 * channel, type (1 text, 2 picture address), message}: stores the logged-in user's message and answers it.</li>
 * <li>live/list {catid}: the live groups, the categories whose parentid is catid, each with its channels (the contents
 * of that category: live and replay addresses, tvorfm, playbillid, today's programmes from their daily "programs", and
 * the time until which the list holds, timeout); live/playbill {playbillid}: that channel's programmes for today and the
 * two days before, each day with its date (yyyy-MM-dd);</li>
 * <li>play/url {url[, type]}: the playable address (url and playUrl) and videoLength, the seconds between the address's
 * starttime and endtime (a replay; 0 without them); play/record {catid, id, userid, time}: the user's history
 * (bookmarks.json) keeps that content with the seconds played (one entry per content), answered with state 1;</li>
 * <li>content/related {keywords, type, page}: newcontentslist, the contents whose title holds one of the words given
 * or whose keywords hold one of them (type "video": only videos, contenttype 1; "article": contenttype 2), 20 a page
 * (the search and a video's related contents);</li>
 * <li>comment/list {ids ("content_catid-id-1"), page}: the comments on that content (comments.json), newest first, 20
 * a page; comment/send {ids, msg, direction, commentid[, auth]}: stores a comment, by the user whose op_auth is auth or
 * anonymous ("网友"), and answers it.</li>
 * <li>channel/list: the shake channels (channels.json); notice/list {channel}: the notices (notices.json) of that
 * channel, "" the shake page's ticker, a room id the room's; room/info {roomid}: that room of rooms.json (no code), or
 * null; room/verify {userid, roomid, code}: "0" when the code is the room's, and the user may shake there;
 * shake/do {userid, channel (a channel or room id)}: draws one of prizes.json by weight, pays a room's fc_ispay and
 * adds gold won to the user's coins (users.json) and the week's ranking (ranks.json), an item to awards.json;
 * rank/list {userid}: ranks.json by this week's gold, with the user's own row.</li>
 * <li>item/list {userid, page, status, start, type}: the goods (goods.json) of that fa_type and fa_stat, ten a page;
 * item/detail {userid, id}: that good in a list; item/exchange, address/..., award/...: see {@link #shop}.</li>
 * </ul>
 * A picture address starting with "/" (thumb, pictureurls, img src in the text) is on this server.
 * A channel's and a video's addresses starting with "/" are on this server. POST /api/upload/image (multipart: a logged-in user's auth,
 * file) stores the picture in data/upload/ and answers {"result":"1","related":{"url":...},"data":{"url":...}}; GET
 * /upload/<name> serves it.
 * GET /files/<name> serves data/files/<name> (the update package, pictures); GET /captcha/<key> draws that captcha's
 * digits.
 */
public class ZbmyServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final HttpServer server;
    private final Path data;
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();

    public ZbmyServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.createContext("/api/upload/image", this::upload);
        server.createContext("/upload/", this::file);
        server.createContext("/captcha/", this::captcha);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/zbmy-server/data");
        ZbmyServer s = new ZbmyServer(port, data).start();
        System.out.println("zbmy stand-in on http://127.0.0.1:" + s.port() + " serving " + data.toAbsolutePath());
    }

    public ZbmyServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Object answer;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> p = text.isBlank() ? new LinkedHashMap<>() : map(Json.parse(text));
            answer = ok(handle(name, p, ex.getRequestHeaders().getFirst("Host")));
        } catch (NotFound e) {
            answer = fail(e.getMessage());
        } catch (RuntimeException e) {
            answer = fail("bad request: " + e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object handle(String name, Map<String, Object> p, String host) throws IOException {
        switch (name) {
            case "app/init": return init(str(p.get("version")), host);
            case "menu/list": return menus(str(p.get("typeValue")));
            case "category/list": return categories(str(p.get("catid")), str(p.get("fields")), host);
            case "content/list": return contents(str(p.get("catid")), num(p.get("page"), 1), num(p.get("pagesize"), 20), str(p.get("order")), host);
            case "category/detail": return category(str(p.get("catid")));
            case "content/detail": return detail(str(p.get("id")), str(p.get("auth")), host);
            case "article/content": return article(str(p.get("id")), host);
            case "favorite/add": return addFavorite(user(str(p.get("auth"))), str(p.get("catid")), str(p.get("id")));
            case "favorite/delete": case "bookmark/delete":
                return deleteFavorite(name.startsWith("f") ? "favorites.json" : "bookmarks.json", user(str(p.get("auth"))), str(p.get("id")));
            case "announcement/list": return announcements();
            case "radio/list": return radios(host);
            case "radio/playbill": return playbill(str(p.get("user")), str(p.get("fc_id")), host);
            case "radio/replay": return Map.of("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            case "board/list": return board(str(p.get("channel")), str(p.get("fmid")), str(p.get("order")));
            case "board/send": return boardSend(user(str(p.get("auth"))), str(p.get("channel")), str(p.get("type")), str(p.get("message")));
            case "people/query": return peopleQuery(str(p.get("value")).trim(), str(p.get("type")));
            case "weather": return weather();
            case "live/list": return live(str(p.get("catid")), host);
            case "live/playbill": return schedule(content(str(p.get("playbillid"))), 3);
            case "play/url": return playUrl(str(p.get("url")), host);
            case "play/record": return playRecord(str(p.get("userid")), str(p.get("catid")), str(p.get("id")), str(p.get("time")));
            case "content/related": return related(str(p.get("keywords")), str(p.get("type")), num(p.get("page"), 1), host);
            case "comment/list": return page(comments(str(p.get("ids"))), num(p.get("page"), 1), 20);
            case "comment/send": return commentSend(str(p.get("ids")), str(p.get("msg")).trim(), str(p.get("direction")), str(p.get("commentid")), str(p.get("auth")));
            case "channel/list": return read("channels.json");
            case "notice/list": return notices(str(p.get("channel")));
            case "room/info": return room(str(p.get("roomid")));
            case "room/verify": return verify(str(p.get("userid")), str(p.get("roomid")), str(p.get("code")));
            case "shake/do": return shake(str(p.get("userid")), str(p.get("channel")), host);
            case "rank/list": return ranks(str(p.get("userid")));
            case "item/list": return goods(str(p.get("type")), str(p.get("status")), num(p.get("page"), 1), host);
            case "item/detail": {
                Map<String, Object> g = byId(list(read("goods.json")), "fa_id", str(p.get("id")));
                if (g == null) throw new NotFound("没有该商品相关数据");
                return List.of(good(g, host));
            }
            case "user/auth":
                user(str(p.get("op_auth")));
                return Map.of("authcode", UUID.randomUUID().toString());
            default:
                if (name.matches("(user|phone|favorite|bookmark|address|award)/.*|item/exchange")) return account(name, p, host);
                throw new NotFound("no such api: " + name);
        }
    }

    private Object init(String clientVersion, String host) throws IOException {
        Map<String, Object> system = map(read("system.json"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nowTime", System.currentTimeMillis());
        out.put("menus", read("menus.json"));
        if (system.get("otherMod") != null) out.put("otherMod", system.get("otherMod"));
        Map<String, Object> latest = map(system.get("latest"));
        if (latest != null && compareVersions(str(latest.get("version")), clientVersion) > 0) {
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("name", latest.get("name"));
            update.put("desc", latest.get("desc"));
            String url = str(latest.get("url"));
            update.put("url", url.startsWith("/") ? "http://" + host + url : url);
            update.put("version", latest.get("version"));
            out.put("updateInfo", update);
        }
        return out;
    }

    private Object categories(String catid, String fields, String host) throws IOException {
        List<Object> all = list(read("categories.json"));
        List<Object> out = new ArrayList<>();
        for (Object o : all) {
            Map<String, Object> c = map(o);
            if (!catid.equals(str(c.get("parentid")))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            boolean hasChild = all.stream().anyMatch(x -> str(c.get("catid")).equals(str(map(x).get("parentid"))));
            row.put("catid", c.get("catid"));
            for (String f : fields.isEmpty() ? new ArrayList<>(c.keySet()) : List.of(fields.split(","))) {
                f = f.trim();
                if (f.equals("child")) row.put("child", hasChild ? "1" : "0");
                else if (f.equals("lists")) row.put("lists", map(contents(str(c.get("catid")), 1, 10, "n", host)).get("lists"));
                else if (c.containsKey(f)) row.put(f, c.get(f));
            }
            out.add(row);
        }
        return out;
    }

    private Object contents(String catid, int page, int pagesize, String order, String host) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : list(read("contents.json"))) {
            Map<String, Object> c = map(o);
            if (catid.isEmpty() || catid.equals(str(c.get("catid")))) rows.add(onHost("live".equals(str(c.get("switch_type"))) ? playFields(c) : c, host));
        }
        if ("n".equals(order)) rows.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("inputtime"), 0)).reversed());
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * pagesize));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("lists", new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + pagesize))));
        return out;
    }

    private Object category(String catid) throws IOException {
        for (Object o : list(read("categories.json"))) {
            if (catid.equals(str(map(o).get("catid")))) return o;
        }
        throw new NotFound("栏目不存在");
    }

    private Object menus(String typeValue) throws IOException {
        if (typeValue.isEmpty()) return read("menus.json");
        Map<String, Object> sites = map(read("county_menus.json"));
        if (sites == null || !sites.containsKey(typeValue)) throw new NotFound("no menus for " + typeValue);
        return sites.get(typeValue);
    }

    private Object peopleQuery(String account, String type) throws IOException {
        double owed = 0;
        boolean known = false;
        for (Object o : list(read("bills.json"))) {
            Map<String, Object> b = map(o);
            if (!account.equals(str(b.get("account"))) || !type.equals(str(b.get("type")))) continue;
            known = true;
            if (!Boolean.TRUE.equals(b.get("paid"))) owed += ((Number) b.get("amount")).doubleValue();
        }
        if (!known) throw new NotFound("未查询到该户号的" + type + "信息");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("account", account);
        out.put("num", Math.round(owed * 100) / 100.0);
        out.put("message", "户号" + account + (owed > 0 ? "当前欠" + type + out.get("num") + "元" : "暂无欠费"));
        return out;
    }

    private Object weather() throws IOException {
        Map<String, Object> w = map(read("weather.json"));
        if (w == null) throw new NotFound("no weather");
        java.time.LocalDate today = java.time.LocalDate.now();
        String[] weekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<Object> days = new ArrayList<>();
        for (Object o : list(w.get("days"))) {
            Map<String, Object> d = new LinkedHashMap<>(map(o));
            java.time.LocalDate date = today.plusDays(days.size());
            d.put("week", days.isEmpty() ? "今天" : weekDays[date.getDayOfWeek().getValue() - 1]);
            d.put("date", date.toString());
            days.add(d);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("city", w.get("city"));
        out.put("currentTemp", w.get("currentTemp"));
        out.put("dateTime", today + " " + weekDays[today.getDayOfWeek().getValue() - 1]);
        out.put("list", days);
        return out;
    }

    private Map<String, Object> content(String id) throws IOException {
        for (Object o : list(read("contents.json"))) {
            if (id.equals(str(map(o).get("id")))) return map(o);
        }
        throw new NotFound("内容不存在");
    }

    /** picture addresses starting with "/" made absolute on this server */
    private static Map<String, Object> onHost(Map<String, Object> c, String host) {
        if (str(c.get("thumb")).startsWith("/")) c.put("thumb", "http://" + host + c.get("thumb"));
        for (String k : List.of("audiourl", "videourl", "android_url", "android_url_hf")) {
            if (str(c.get(k)).startsWith("/")) c.put(k, "http://" + host + c.get(k));
        }
        if (c.get("content") != null) c.put("content", str(c.get("content")).replace("src=\"/", "src=\"http://" + host + "/"));
        for (Object pic : list(c.get("pictureurls"))) {
            if (str(map(pic).get("url")).startsWith("/")) map(pic).put("url", "http://" + host + map(pic).get("url"));
        }
        return c;
    }

    private Object detail(String id, String auth, String host) throws IOException {
        Map<String, Object> c = onHost(content(id), host);
        c.put("hits", num(c.get("hits"), 0) + hits.merge(id, 1, Integer::sum));
        String favid = "0";
        if (!auth.isEmpty()) {
            String userId = user(auth);
            for (Object f : list(read("favorites.json"))) {
                if (userId.equals(str(map(f).get("userId"))) && id.equals(str(map(f).get("id")))) favid = str(map(f).get("favid"));
            }
        }
        c.put("ifinfavorite", favid);
        if (c.containsKey("android_url")) c.put("mUrl", c.get("android_url"));
        c.putIfAbsent("serialList", new ArrayList<>());
        return c;
    }

    private Object article(String id, String host) throws IOException {
        Map<String, Object> c = onHost(content(id), host);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", c.get("title"));
        out.put("content", c.get("content"));
        return out;
    }

    /** the userId of the user whose op_auth (given at login) is auth */
    private String user(String auth) throws IOException {
        for (Object u : list(read("users.json"))) {
            if (!auth.isEmpty() && auth.equals(str(map(u).get("op_auth")))) return str(map(u).get("userId"));
        }
        throw new NotFound("请先登录");
    }

    private synchronized Object addFavorite(String userId, String catid, String id) throws IOException {
        Map<String, Object> c = content(id);
        List<Object> favorites = list(read("favorites.json"));
        long next = 1;
        for (Object f : favorites) {
            if (userId.equals(str(map(f).get("userId"))) && id.equals(str(map(f).get("id")))) throw new NotFound("已收藏");
            next = Math.max(next, num(map(f).get("favid"), 0) + 1);
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("favid", String.valueOf(next));
        f.put("userId", userId);
        f.put("catid", catid);
        f.put("id", id);
        f.put("title", c.get("title"));
        favorites.add(f);
        write("favorites.json", favorites);
        return f;
    }

    private synchronized Object deleteFavorite(String file, String userId, String favid) throws IOException {
        List<Object> favorites = list(read(file));
        if (!favorites.removeIf(f -> userId.equals(str(map(f).get("userId"))) && favid.equals(str(map(f).get("favid"))))) {
            throw new NotFound("记录不存在");
        }
        write(file, favorites);
        return new LinkedHashMap<>();
    }

    private Object announcements() throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(read("announcements.json"))) {
            if (!"0".equals(str(map(o).get("status")))) out.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lists", out);
        return m;
    }

    private final Map<String, Set<String>> listeners = new HashMap<>();

    private Object radios(String host) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(read("radios.json"))) out.add(channel(map(o), host, false));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", out.size());
        m.put("lists", out);
        return m;
    }

    private synchronized Object playbill(String user, String fcId, String host) throws IOException {
        for (Object o : list(read("radios.json"))) {
            if (!fcId.equals(str(map(o).get("fc_id")))) continue;
            listeners.computeIfAbsent(fcId, k -> new HashSet<>()).add(user.isEmpty() ? "guest" : user);
            return channel(map(o), host, true);
        }
        throw new NotFound("no such channel: " + fcId);
    }

    /** A channel as the app reads it: programme on air, listeners, and with schedule the days' programmes. */
    private Map<String, Object> channel(Map<String, Object> c, String host, boolean schedule) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("programs");
        for (String k : List.of("fc_android_liveurl", "fc_android_replayurl", "fc_icon", "shareurl", "fc_adurl")) {
            if (str(c.get(k)).startsWith("/")) out.put(k, "http://" + host + c.get(k));
        }
        LocalDate today = LocalDate.now();
        long now = System.currentTimeMillis() / 1000;
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            LocalDate day = today.minusDays(d);
            List<Object> bills = new ArrayList<>();
            for (Object o : list(c.get("programs"))) {
                Map<String, Object> p = map(o), b = new LinkedHashMap<>();
                long start = epoch(day, str(p.get("start"))), end = epoch(day, str(p.get("end")));
                b.put("id", c.get("fc_id") + "-" + day + "-" + p.get("program_id"));
                b.put("program_id", p.get("program_id"));
                b.put("starttime", start);
                b.put("endtime", end);
                b.put("day", day.toString());
                b.put("fc_id", c.get("fc_id"));
                for (String k : List.of("program_name", "program_intro", "host_name", "host_avatar")) b.put(k, p.get(k));
                b.put("program_disname", p.get("program_name"));
                if (d == 0 && start <= now && now < end) out.put("programnow", p.get("program_name"));
                bills.add(b);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("week", "星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1));
            list.put("playdate", day.format(DateTimeFormatter.ofPattern("MM-dd")));
            list.put("content", bills);
            days.add(list);
        }
        if (schedule) out.put("programe", days);
        out.put("onlineuser", String.valueOf(listeners.getOrDefault(str(c.get("fc_id")), Set.of()).size()));
        return out;
    }

    private Object live(String catid, String host) throws IOException {
        List<Object> groups = new ArrayList<>();
        for (Object o : list(read("categories.json"))) {
            Map<String, Object> cat = map(o);
            if (!catid.equals(str(cat.get("parentid")))) continue;
            List<Object> channels = new ArrayList<>();
            for (Object co : list(read("contents.json"))) {
                Map<String, Object> c = map(co);
                if (!str(cat.get("catid")).equals(str(c.get("catid")))) continue;
                Map<String, Object> ch = playFields(onHost(new LinkedHashMap<>(c), host));
                ch.put("catname", cat.get("catname"));
                channels.add(ch);
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("catid", cat.get("catid"));
            g.put("catname", cat.get("catname"));
            g.put("liveList", channels);
            groups.add(g);
        }
        return groups;
    }

    /** A channel's play fields: the time until which its addresses hold (an hour from now), and from its "programs" today's programmes. */
    private static Map<String, Object> playFields(Map<String, Object> c) {
        c.put("timeout", System.currentTimeMillis() / 1000 + 3600);
        if (c.get("programs") != null) {
            c.put("playbillid", c.get("id"));
            c.put("todayBillList", map(list(schedule(c, 1)).get(0)).get("billList"));
        }
        c.remove("programs");
        return c;
    }

    /** A channel's programmes ("programs": title, start and end as HH:mm) on today and the days before. */
    private static Object schedule(Map<String, Object> channel, int days) {
        if (channel.get("programs") == null) throw new NotFound("无节目单");
        List<Object> out = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate day = LocalDate.now().minusDays(d);
            List<Object> bills = new ArrayList<>();
            for (Object o : list(channel.get("programs"))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("title", map(o).get("title"));
                b.put("start_time", epoch(day, str(map(o).get("start"))));
                b.put("end_time", epoch(day, str(map(o).get("end"))));
                bills.add(b);
            }
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("playdate", day.toString());
            one.put("billList", bills);
            out.add(one);
        }
        return out;
    }

    private static Object playUrl(String url, String host) {
        if (url.isEmpty()) throw new NotFound("播放地址为空");
        String full = url.startsWith("/") ? "http://" + host + url : url;
        Map<String, String> query = new HashMap<>();
        if (full.contains("?")) {
            for (String kv : full.substring(full.indexOf('?') + 1).split("&")) query.put(kv.split("=")[0], kv.contains("=") ? kv.split("=")[1] : "");
        }
        long length = 0;
        if (query.containsKey("starttime") && query.containsKey("endtime")) {
            length = Long.parseLong(query.get("endtime")) - Long.parseLong(query.get("starttime"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("url", full);
        out.put("playUrl", full);
        out.put("videoLength", length);
        return out;
    }

    private synchronized Object playRecord(String userId, String catid, String id, String time) throws IOException {
        boolean known = false;
        for (Object u : list(read("users.json"))) known |= !userId.isEmpty() && userId.equals(str(map(u).get("userId")));
        if (!known) throw new NotFound("请先登录");
        Map<String, Object> c = content(id);
        List<Object> history = list(read("bookmarks.json"));
        long next = 1;
        for (Object h : history) next = Math.max(next, num(map(h).get("favid"), 0) + 1);
        history.removeIf(h -> userId.equals(str(map(h).get("userId"))) && id.equals(str(map(h).get("id"))));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("favid", String.valueOf(next));
        h.put("userId", userId);
        h.put("catid", catid);
        h.put("id", id);
        h.put("title", c.get("title"));
        h.put("time", time);
        history.add(h);
        write("bookmarks.json", history);
        return Map.of("state", 1, "des", "已记录");
    }

    /** Epoch seconds of a day's HH:mm ("24:00" is the next midnight). */
    private static long epoch(LocalDate day, String hhmm) {
        String[] t = hhmm.split(":");
        return day.atStartOfDay(ZoneId.systemDefault()).plusHours(num(t[0], 0)).plusMinutes(num(t[1], 0)).toEpochSecond();
    }

    private Object board(String channel, String fmid, String order) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : list(read("messages.json"))) {
            Map<String, Object> m = map(o);
            if (channel.equals(str(m.get("fc_id")))) rows.add(m);
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("fm_id"), 0)));
        int after = num(fmid, -1);
        List<Map<String, Object>> out = new ArrayList<>();
        if ("desc".equals(order)) {
            for (Map<String, Object> m : rows) if (after < 0 || num(m.get("fm_id"), 0) < after) out.add(0, m);
            return new ArrayList<>(out.subList(0, Math.min(20, out.size())));
        }
        for (Map<String, Object> m : rows) if (num(m.get("fm_id"), 0) > after) out.add(m);
        return new ArrayList<>(after < 0 ? out.subList(Math.max(0, out.size() - 20), out.size()) : out.subList(0, Math.min(20, out.size())));
    }

    private synchronized Object boardSend(String userId, String channel, String type, String message) throws IOException {
        if (channel.isEmpty() || message.isEmpty() || !List.of("1", "2").contains(type)) throw new NotFound("channel, type (1 or 2) and message are needed");
        List<Object> all = list(read("messages.json"));
        long id = 0;
        for (Object o : all) id = Math.max(id, num(map(o).get("fm_id"), 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fm_id", String.valueOf(id + 1));
        m.put("fc_id", channel);
        m.put("fm_from_uid", userId);
        m.put("fm_type", type);
        m.put("fm_message", message);
        m.put("fm_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        m.put("fm_status", "1");
        all.add(m);
        write("messages.json", all);
        return m;
    }

    private Object notices(String channel) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(read("notices.json"))) if (channel.equals(str(map(o).get("channel")))) out.add(o);
        return out;
    }

    private static Map<String, Object> byId(List<Object> rows, String key, String id) {
        for (Object o : rows) if (!id.isEmpty() && id.equals(str(map(o).get(key)))) return map(o);
        return null;
    }

    private Object room(String roomId) throws IOException {
        Map<String, Object> room = byId(list(read("rooms.json")), "fc_id", roomId);
        if (room == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(room);
        out.remove("code");
        out.remove("verified");
        return out;
    }

    private synchronized Object verify(String userId, String roomId, String code) throws IOException {
        List<Object> rooms = list(read("rooms.json"));
        Map<String, Object> room = byId(rooms, "fc_id", roomId);
        if (room == null || !code.equals(str(room.get("code")))) throw new NotFound("验证码错误");
        List<Object> verified = list(room.get("verified"));
        if (!verified.contains(userId)) verified.add(userId);
        room.put("verified", verified);
        write("rooms.json", rooms);
        return "0";
    }

    /** One shake: a prize drawn by weight; gold goes to the user's coins and the week's ranking, an item to awards.json. */
    private synchronized Object shake(String userId, String channel, String host) throws IOException {
        List<Object> users = list(read("users.json")), ranks = list(read("ranks.json")), prizes = list(read("prizes.json"));
        Map<String, Object> me = byId(users, "userId", userId), room = byId(list(read("rooms.json")), "fc_id", channel);
        if (me == null) throw new NotFound("请先登录");
        if (room == null && byId(list(read("channels.json")), "fc_id", channel) == null) throw new NotFound("请先选择频道");
        int cost = room == null ? 0 : num(room.get("fc_ispay"), 0), coins = num(me.get("coins"), 0);
        if (room != null && "1".equals(str(room.get("fc_isauth"))) && !list(room.get("verified")).contains(userId)) throw new NotFound("请先输入验证码");
        if (coins < cost) throw new NotFound("小绵羊不够了");
        int draw = 0;
        for (Object o : prizes) draw += num(map(o).get("weight"), 0);
        if (draw == 0) throw new NotFound("奖品已送完");
        draw = RANDOM.nextInt(draw);
        Map<String, Object> prize = null;
        for (int i = 0; prize == null; i++) if ((draw -= num(map(prizes.get(i)).get("weight"), 0)) < 0) prize = map(prizes.get(i));
        Map<String, Object> out = new LinkedHashMap<>(prize);
        out.remove("weight");
        if (str(out.get("itemimg")).startsWith("/")) out.put("itemimg", "http://" + host + out.get("itemimg"));
        out.put("ispay", cost > 0 ? "1" : "0");
        int won = num(prize.get("num"), 0);
        boolean gold = "gold".equals(str(prize.get("type")));
        me.put("coins", coins - cost + (gold ? won : 0));
        write("users.json", users);
        if (gold && won > 0) {
            Map<String, Object> rank = byId(ranks, "fu_uid", userId);
            if (rank == null) ranks.add(rank = new LinkedHashMap<>(Map.of("fu_uid", userId, "fu_name", str(me.get("userName")))));
            rank.put("fum_gold_this_week", num(rank.get("fum_gold_this_week"), 0) + won);
            rank.put("fum_gold_total", num(rank.get("fum_gold_total"), 0) + won);
            write("ranks.json", ranks);
        } else if (won > 0) {
            List<Object> awards = list(read("awards.json"));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("frig_id", String.valueOf(awards.size() + 1));
            a.put("fa_id", prize.get("id"));
            a.put("fa_title", won + str(prize.get("name")));
            a.put("fc_id", channel);
            a.put("fu_uid", userId);
            a.put("frig_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            a.put("fa_pic_small", out.get("itemimg"));
            a.put("fre_ifget", "0");
            awards.add(a);
            write("awards.json", awards);
        }
        return out;
    }

    /** The week's ranking by gold won, numbered; myRankStruct: the user's row (no rank when not in it) with the coins left. */
    private Object ranks(String userId) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : list(read("ranks.json"))) rows.add(new LinkedHashMap<>(map(o)));
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("fum_gold_this_week"), 0)).reversed());
        Map<String, Object> mine = new LinkedHashMap<>(Map.of("fu_uid", userId, "fum_gold_this_week", 0, "fum_gold_total", 0));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", String.valueOf(i + 1));
            rows.get(i).put("isSelf", userId.equals(str(rows.get(i).get("fu_uid"))) ? "1" : "0");
            if (userId.equals(str(rows.get(i).get("fu_uid")))) mine = new LinkedHashMap<>(rows.get(i));
        }
        Map<String, Object> me = byId(list(read("users.json")), "userId", userId);
        mine.put("fum_gold", me == null ? 0 : num(me.get("coins"), 0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("rankList", rows);
        out.put("myRankStruct", mine);
        return out;
    }

    private Object related(String keywords, String type, int page, String host) throws IOException {
        List<String> words = List.of(keywords.trim().split("[\\s,，]+"));
        String kind = "video".equals(type) ? "1" : "article".equals(type) ? "2" : null;
        List<Object> rows = new ArrayList<>();
        for (Object o : list(read("contents.json"))) {
            Map<String, Object> c = map(o);
            if (kind != null && !kind.equals(str(c.get("contenttype")))) continue;
            List<String> own = List.of(str(c.get("keywords")).split("[\\s,，]+"));
            if (words.stream().anyMatch(w -> !w.isEmpty() && (str(c.get("title")).contains(w) || own.contains(w)))) rows.add(onHost(c, host));
        }
        return Map.of("newcontentslist", page(rows, page, 20));
    }

    /** one page of size rows */
    private static List<Object> page(List<Object> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** the comments on a content, newest first */
    private List<Object> comments(String ids) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(read("comments.json"))) if (ids.equals(str(map(o).get("ids")))) out.add(0, o);
        return out;
    }

    private synchronized Object commentSend(String ids, String msg, String direction, String commentId, String auth) throws IOException {
        if (msg.isEmpty()) throw new NotFound("评论内容不能为空");
        if (!ids.matches("content_.+-.+-1")) throw new NotFound("评论的内容不明");
        String userId = auth.isEmpty() ? "0" : user(auth), name = "网友";
        for (Object u : list(read("users.json"))) if (userId.equals(str(map(u).get("userId")))) name = str(map(u).get("userName"));
        List<Object> all = list(read("comments.json"));
        long id = 0;
        for (Object o : all) id = Math.max(id, num(map(o).get("id"), 0));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(id + 1));
        c.put("ids", ids);
        c.put("userid", userId);
        c.put("username", name);
        c.put("content", msg);
        c.put("creat_at", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("direction", direction);
        c.put("commentid", commentId);
        all.add(c);
        write("comments.json", all);
        return c;
    }

    /** A multipart upload: the part with a filename is stored in data/upload/ under a new name. */
    private synchronized void upload(HttpExchange ex) throws IOException {
        String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Object answer = fail("no file");
        int b = type.indexOf("boundary=");
        String[] parts = b < 0 ? new String[0] : body.split("--" + type.substring(b + 9));
        String auth = "";
        for (String part : parts) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"auth\"")) auth = part.substring(head + 4, part.length() - 2);
        }
        try {
            user(auth);
        } catch (NotFound e) {
            parts = new String[0];
            answer = fail(e.getMessage());
        }
        for (String part : parts) {
            int head = part.indexOf("\r\n\r\n"), fn = part.indexOf("filename=\"");
            if (head < 0 || fn < 0 || fn > head) continue;
            String file = part.substring(fn + 10, part.indexOf('"', fn + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
            String name = System.currentTimeMillis() + "-" + file;
            Files.createDirectories(data.resolve("upload"));
            Files.write(data.resolve("upload").resolve(name), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> related = new LinkedHashMap<>();
            related.put("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/" + name);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", "1");
            m.put("related", related);
            m.put("data", related);
            answer = m;
            break;
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The account requests. A logged-in user is named by the op_auth that user/login gave (auth, session) or by userid.
     * A failure is {"result":"0"} with its message; some answers are result codes that the screens read.
     */
    private synchronized Object account(String name, Map<String, Object> p, String host) throws IOException {
        List<Object> users = list(read("users.json"));
        Map<String, Object> codes = obj(read("codes.json")), captchas = obj(read("captchas.json"));
        String key = str(p.get("auth")) + str(p.get("session")) + str(p.get("userid"));
        Map<String, Object> me = null;
        for (Object o : users) {
            if (!key.isEmpty() && (key.equals(str(map(o).get("op_auth"))) || key.equals(str(map(o).get("userId"))))) me = map(o);
        }
        if (me == null && !name.matches("user/(check|captcha|login|register|findpwd)|phone/code")) throw new NotFound("请先登录");
        String[] signed = decode(str(p.get("signed")));
        String mobile = str(p.get("mobile")), code = str(p.get("code"));
        Map<String, Object> out = new LinkedHashMap<>();
        switch (name) {
            case "user/check": { // a captcha is asked for after three wrong passwords
                Map<String, Object> u = byAccount(users, signed[0]);
                out.put("captcha", u != null && num(u.get("failures"), 0) >= 3 ? "1" : "0");
                return out;
            }
            case "user/captcha":
                captchas.remove(str(p.get("key")));
                String k = UUID.randomUUID().toString();
                captchas.put(k, digits(4));
                write("captchas.json", captchas);
                out.put("key", k);
                out.put("image", "http://" + host + "/captcha/" + k);
                return out;
            case "user/login": {
                Map<String, Object> u = byAccount(users, signed[0]);
                if (u == null) throw new NotFound("用户名或密码错误");
                if (num(u.get("failures"), 0) >= 3) {
                    if (!captchas.values().remove(str(p.get("captcha")))) throw new NotFound("验证码错误");
                    write("captchas.json", captchas);
                }
                boolean right = signed.length > 1 && signed[1].equals(str(u.get("password")));
                u.put("failures", right ? 0 : num(u.get("failures"), 0) + 1);
                if (right) u.put("op_auth", UUID.randomUUID().toString());
                write("users.json", users);
                if (!right) throw new NotFound("用户名或密码错误");
                return view(u);
            }
            case "phone/code": { // op reg, change (find password) or check (a logged-in user's phone)
                String op = str(p.get("op"));
                if (!isMobile(mobile)) throw new NotFound("请输入正确的手机号");
                if ("reg".equals(op) && byAccount(users, mobile) != null) throw new NotFound("该手机号已注册");
                if ("change".equals(op) && byAccount(users, mobile) == null) throw new NotFound("该手机号未注册");
                if ("check".equals(op) && me == null) throw new NotFound("请先登录");
                if ("check".equals(op) && checkedByOther(users, me, mobile) != null && !"yes".equals(str(p.get("flag")))) {
                    throw new NotFound("该手机号已被其他账号认证，是否继续？");
                }
                codes.put(mobile, digits(6));
                write("codes.json", codes);
                out.put("message", "验证码已发送");
                return out;
            }
            case "user/register": {
                if (!mobile.equals(signed[0]) || signed.length < 2) throw new NotFound("参数错误");
                if (byAccount(users, mobile) != null) throw new NotFound("该手机号已注册");
                useCode(codes, mobile, code);
                long id = 0;
                for (Object o : users) id = Math.max(id, num(map(o).get("userId"), 0));
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", String.valueOf(id + 1));
                u.put("userName", mobile);
                u.put("mobile", mobile);
                u.put("password", signed[1]);
                u.put("mobile_checked", "0");
                u.put("coins", 100);
                u.put("referral", str(p.get("referral")));
                users.add(u);
                write("users.json", users);
                out.put("userId", u.get("userId"));
                return out;
            }
            case "user/findpwd": {
                Map<String, Object> u = byAccount(users, signed[0]);
                if (u == null || signed.length < 2) throw new NotFound("该手机号未注册");
                useCode(codes, signed[0], code);
                u.put("password", signed[1]);
                write("users.json", users);
                return "1";
            }
            case "phone/auth": { // password: the mobile and the user's password, signed
                String[] pass = decode(str(p.get("password")));
                if (pass.length < 2 || !pass[1].equals(str(me.get("password")))) throw new NotFound("密码错误");
                Map<String, Object> other = checkedByOther(users, me, mobile);
                if (other != null && !"yes".equals(str(p.get("flag")))) throw new NotFound("该手机号已被其他账号认证，确认提交？");
                useCode(codes, mobile, code);
                if (other != null) other.put("mobile_checked", "0");
                me.put("mobile", mobile);
                me.put("mobile_checked", "1");
                write("users.json", users);
                return "1";
            }
            case "user/info": return view(me);
            case "user/money": return str(me.get("coins"));
            case "user/name": { // 0 bad check, -1 already set, 1 taken, 2 set
                String n = str(p.get("name"));
                if (!md5(n).equalsIgnoreCase(str(p.get("sign")))) return "0";
                if (Boolean.TRUE.equals(me.get("nameSet"))) return "-1";
                for (Object o : users) if (o != me && n.equals(str(map(o).get("userName")))) return "1";
                me.put("userName", n);
                me.put("nameSet", true);
                write("users.json", users);
                return "2";
            }
            case "user/password": // 1 changed, -1 wrong old password, -2 new password not 6 to 16 characters
                if (signed.length < 2 || !signed[0].equals(str(me.get("password")))) return "-1";
                if (signed[1].length() < 6 || signed[1].length() > 16) return "-2";
                me.put("password", signed[1]);
                write("users.json", users);
                return "1";
            case "favorite/list": case "bookmark/list": { // the user's entries as contents, favBmID: the entry's favid
                List<Object> rows = new ArrayList<>();
                for (Object o : list(read(name.startsWith("f") ? "favorites.json" : "bookmarks.json"))) {
                    if (!str(me.get("userId")).equals(str(map(o).get("userId")))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(map(o));
                    for (Object c : list(read("contents.json"))) if (str(row.get("id")).equals(str(map(c).get("id")))) row.putAll(map(c));
                    row.put("favBmID", map(o).get("favid"));
                    rows.add(onHost(row, host));
                }
                out.put("lists", rows);
                return out;
            }
            default: return shop(name, p, me, users, host);
        }
    }

    /**
     * The logged-in user's address book (addresses.json), prizes (awards.json: fre_ifget "1" once claimed) and orders
     * (orders.json): an exchange of goods.json's goods lowers the user's coins and the goods' store, a claim marks the
     * prize claimed. Delivery by "快递发货" needs one of the user's addresses (uoid), any other a mobile.
     */
    private Object shop(String name, Map<String, Object> p, Map<String, Object> me, List<Object> users, String host) throws IOException {
        String uid = str(me.get("userId")), id = str(p.get("id"));
        List<Object> addresses = list(read("addresses.json")), awards = list(read("awards.json")), mine = new ArrayList<>();
        Map<String, Object> out = new LinkedHashMap<>();
        switch (name) {
            case "address/list":
                for (Object o : addresses) if (uid.equals(str(map(o).get("userId")))) mine.add(o);
                out.put("code", "0");
                out.put("msg", "获取成功");
                out.put("address", mine);
                return out;
            case "address/save": {
                if (str(p.get("name")).isBlank()) throw new NotFound("用户名不能为空");
                if (!isMobile(str(p.get("phone")))) throw new NotFound("请输入正确的手机号");
                if (str(p.get("address")).isBlank()) throw new NotFound("详细地址不能为空");
                long last = 0;
                for (Object o : addresses) last = Math.max(last, num(map(o).get("uoid"), 0));
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("uoid", String.valueOf(last + 1));
                a.put("userId", uid);
                for (String f : List.of("name", "phone", "address", "postcode", "province", "city", "area")) a.put(f, str(p.get(f)));
                addresses.add(a);
                write("addresses.json", addresses);
                out.put("code", "0");
                out.put("msg", "保存成功");
                return out;
            }
            case "award/list":
                for (Object o : awards) {
                    Map<String, Object> a = map(o);
                    if (uid.equals(str(a.get("fu_uid"))) && "1".equals(str(p.get("status"))) == "1".equals(str(a.get("fre_ifget")))) {
                        Map<String, Object> row = new LinkedHashMap<>(a);
                        row.put("fa_pic_small", absolute(str(a.get("fa_pic_small")), host));
                        mine.add(row);
                    }
                }
                return mine;
            case "award/claim": {
                Map<String, Object> a = byId(awards, "frig_id", id);
                if (a == null || !uid.equals(str(a.get("fu_uid")))) throw new NotFound("没有该奖品");
                if ("1".equals(str(a.get("fre_ifget")))) throw new NotFound("该奖品已领取");
                order(uid, "claim", id, 1, 0, deliverTo(str(a.get("fa_way")), p, uid, addresses));
                a.put("fre_ifget", "1");
                a.put("frig_ifget_info", "已领取");
                write("awards.json", awards);
                out.put("message", "领取成功");
                return out;
            }
            case "item/exchange": {
                if (!"1".equals(str(me.get("mobile_checked")))) throw new NotFound("请先认证手机号");
                List<Object> goods = list(read("goods.json"));
                Map<String, Object> g = byId(goods, "fa_id", id);
                if (g == null || !"1".equals(str(g.get("fa_exchange"))) || "1".equals(str(g.get("fa_hide")))) throw new NotFound("该商品不能兑换");
                int count = num(p.get("count"), 0), store = num(g.get("fa_store"), 0), cost = num(g.get("fa_gold"), 0) * count;
                int coins = num(me.get("coins"), 0);
                if (count < 1) throw new NotFound("请选择兑换数量");
                if (count > store) throw new NotFound("库存不足");
                if (cost > coins) throw new NotFound("小绵羊不够了");
                order(uid, "exchange", id, count, cost, deliverTo(str(g.get("fa_way")), p, uid, addresses));
                me.put("coins", coins - cost);
                g.put("fa_store", store - count);
                write("users.json", users);
                write("goods.json", goods);
                out.put("message", "兑换成功");
                return out;
            }
            default: throw new NotFound("no such api: " + name);
        }
    }

    /** Where an order goes: the user's address uoid for "快递发货", else the mobile. */
    private static String deliverTo(String way, Map<String, Object> p, String uid, List<Object> addresses) {
        if (!"快递发货".equals(way)) {
            if (!isMobile(str(p.get("mobile")))) throw new NotFound("请输入正确的手机号");
            return str(p.get("mobile"));
        }
        Map<String, Object> a = byId(addresses, "uoid", str(p.get("uoid")));
        if (a == null || !uid.equals(str(a.get("userId")))) throw new NotFound("请选择收货地址");
        return str(a.get("address"));
    }

    private void order(String uid, String kind, String id, int count, int gold, String to) throws IOException {
        List<Object> orders = list(read("orders.json"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", String.valueOf(orders.size() + 1));
        o.put("userId", uid);
        o.put("kind", kind);
        o.put("id", id);
        o.put("count", count);
        o.put("gold", gold);
        o.put("to", to);
        o.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        orders.add(o);
        write("orders.json", orders);
    }

    /** The goods of one kind (fa_type, such as "gold") and state (fa_stat), ten a page. */
    private Object goods(String type, String status, int page, String host) throws IOException {
        List<Object> rows = new ArrayList<>();
        for (Object o : list(read("goods.json"))) {
            Map<String, Object> g = map(o);
            if (type.equals(str(g.get("fa_type"))) && (status.isEmpty() || status.equals(str(g.get("fa_stat"))))) rows.add(good(g, host));
        }
        return page(rows, page, 10);
    }

    private static Map<String, Object> good(Map<String, Object> g, String host) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.put("fa_pic_small", absolute(str(g.get("fa_pic_small")), host));
        List<Object> pics = new ArrayList<>();
        for (Object pic : list(g.get("fapics"))) pics.add(absolute(str(pic), host));
        out.put("fapics", pics);
        return out;
    }

    private static String absolute(String url, String host) {
        return url.startsWith("/") ? "http://" + host + url : url;
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1[34578]\\d{9}");
    }

    private static String[] decode(String signed) {
        return new String(Base64.getDecoder().decode(signed), StandardCharsets.UTF_8).split("/t", -1);
    }

    /** The user whose mobile or user name is the account. */
    private static Map<String, Object> byAccount(List<Object> users, String account) {
        for (Object o : users) {
            if (!account.isEmpty() && (account.equals(str(map(o).get("mobile"))) || account.equals(str(map(o).get("userName"))))) return map(o);
        }
        return null;
    }

    private static Map<String, Object> checkedByOther(List<Object> users, Map<String, Object> me, String mobile) {
        for (Object o : users) {
            if (o != me && mobile.equals(str(map(o).get("mobile"))) && "1".equals(str(map(o).get("mobile_checked")))) return map(o);
        }
        return null;
    }

    /** Checks the SMS code sent to the mobile and uses it up. */
    private void useCode(Map<String, Object> codes, String mobile, String code) throws IOException {
        if (code.isEmpty() || !code.equals(str(codes.get(mobile)))) throw new NotFound("验证码错误");
        codes.remove(mobile);
        write("codes.json", codes);
    }

    /** What the app gets of a user: no password; the coins as the money of channel "0". */
    private static Map<String, Object> view(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String f : List.of("userId", "userName", "mobile", "mobile_checked", "headIcon", "op_auth")) v.put(f, u.get(f));
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("fc_id", "0");
        money.put("fum_gold", num(u.get("coins"), 0));
        v.put("tvMoneyMap", Map.of("0", money));
        return v;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the captcha's digits as seven-segment figures on a PNG (no fonts needed). */
    private void captcha(HttpExchange ex) throws IOException {
        String code = str(obj(read("captchas.json")).get(ex.getRequestURI().getPath().substring("/captcha/".length())));
        BufferedImage img = new BufferedImage(24 * Math.max(1, code.length()) + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        int[][] seg = {{0, 0, 12, 2}, {12, 0, 2, 14}, {12, 14, 2, 14}, {0, 28, 14, 2}, {0, 14, 2, 14}, {0, 0, 2, 14}, {0, 14, 14, 2}};
        String[] on = {"012345", "12", "01346", "01236", "1256", "02356", "023456", "012", "0123456", "012356"};
        for (int i = 0; i < code.length(); i++) {
            for (char s : on[code.charAt(i) - '0'].toCharArray()) {
                int[] r = seg[s - '0'];
                g.fillRect(8 + 24 * i + r[0], 5 + r[1], r[2], r[3]);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** Writes a data file whole (a new file moved over the old), so that a reader never meets it half written. */
    private void write(String file, Object json) throws IOException {
        Path tmp = Files.createTempFile(data, file, ".tmp");
        Files.writeString(tmp, Json.write(json));
        Files.move(tmp, data.resolve(file), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), dir = path.startsWith("/upload/") ? "upload" : "files";
        String name = path.substring(dir.length() + 2);
        Path f = data.resolve(dir).resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f));
        }
    }

    private Object read(String file) throws IOException {
        Path f = data.resolve(file);
        return Files.exists(f) ? Json.parse(Files.readString(f)) : new ArrayList<>();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "1");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("message", message);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "0");
        m.put("data", d);
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length ? num(x[i], 0) : 0, v = i < y.length ? num(y[i], 0) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    private static Map<String, Object> obj(Object o) {
        return o instanceof Map ? map(o) : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString();
    }

    private static int num(Object o, int dflt) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static class NotFound extends RuntimeException {
        NotFound(String m) { super(m); }
    }

    /** A small JSON reader and writer: objects become LinkedHashMaps, arrays ArrayLists, numbers Doubles. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws(); expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o == null) b.append("null");
            else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    if (k > 0) b.append(',');
                    write(((List<?>) o).get(k), b);
                }
                b.append(']');
            } else if (o instanceof Double) {
                double d = (Double) o;
                b.append(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
            } else if (o instanceof Number || o instanceof Boolean) b.append(o);
            else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
