package zbmyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the zbmy program's backend (the real server cannot be had). Runs on the JDK alone:
 * {@code java stubs/zbmy-server/zbmyserver/ZbmyServer.java [port] [dataDir]} (port 8088, data in stubs/zbmy-server/data).
 * The app POSTs a JSON object to /api/<name>; every answer is {"result":"1","data":...} or
 * {"result":"0","data":{"message":...}}, built from the JSON files in the data folder, which are read again on each
 * request (so a running server serves what is put there):
 * <ul>
 * <li>app/init {version}: server time, the side menus (menus.json) and, when system.json's latest version is newer
 * than the client's, the update (name, desc, url; a url starting with "/" is on this server);</li>
 * <li>menu/list: the side menus;</li>
 * <li>category/list {catid, fields}: the categories whose parentid is catid (categories.json), only the fields asked
 * for (catid always), child "1" when a category has children, lists: its newest ten contents;</li>
 * <li>content/list {catid, page, pagesize, order}: that category's contents (contents.json), newest first when order
 * is "n", one page, with the total;</li>
 * <li>announcement/list: the announcements (announcements.json) that are switched on;</li>
 * <li>category/detail {catid}: that category;</li>
 * <li>content/detail {catid, id[, auth]}: one content with its hits (counted here) and, for the user whose op_auth
 * (users.json) is auth, ifinfavorite: the id of that user's favourite of it, else 0;</li>
 * <li>article/content {id}: that content's title and HTML text;</li>
 * <li>favorite/add {catid, id, auth} and favorite/delete {auth, id (the favourite's)}: the user's favourites, kept in
 * favorites.json.</li>
 * </ul>
 * A picture address starting with "/" (thumb, pictureurls, img src in the text) is on this server.
 * GET /files/<name> serves data/files/<name> (the update package, pictures).
 */
public class ZbmyServer {
    private final HttpServer server;
    private final Path data;
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();

    public ZbmyServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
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
            case "menu/list": return read("menus.json");
            case "category/list": return categories(str(p.get("catid")), str(p.get("fields")), host);
            case "content/list": return contents(str(p.get("catid")), num(p.get("page"), 1), num(p.get("pagesize"), 20), str(p.get("order")), host);
            case "category/detail": return category(str(p.get("catid")));
            case "content/detail": return detail(str(p.get("id")), str(p.get("auth")), host);
            case "article/content": return article(str(p.get("id")), host);
            case "favorite/add": return addFavorite(user(str(p.get("auth"))), str(p.get("catid")), str(p.get("id")));
            case "favorite/delete": return deleteFavorite(user(str(p.get("auth"))), str(p.get("id")));
            case "announcement/list": return announcements();
            default: throw new NotFound("no such api: " + name);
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
            if (catid.isEmpty() || catid.equals(str(c.get("catid")))) rows.add(onHost(c, host));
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

    private Map<String, Object> content(String id) throws IOException {
        for (Object o : list(read("contents.json"))) {
            if (id.equals(str(map(o).get("id")))) return map(o);
        }
        throw new NotFound("内容不存在");
    }

    /** picture addresses starting with "/" made absolute on this server */
    private static Map<String, Object> onHost(Map<String, Object> c, String host) {
        if (str(c.get("thumb")).startsWith("/")) c.put("thumb", "http://" + host + c.get("thumb"));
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
        Files.writeString(data.resolve("favorites.json"), Json.write(favorites));
        return f;
    }

    private synchronized Object deleteFavorite(String userId, String favid) throws IOException {
        List<Object> favorites = list(read("favorites.json"));
        if (!favorites.removeIf(f -> userId.equals(str(map(f).get("userId"))) && favid.equals(str(map(f).get("favid"))))) {
            throw new NotFound("收藏不存在");
        }
        Files.writeString(data.resolve("favorites.json"), Json.write(favorites));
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

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path f = data.resolve("files").resolve(name).normalize();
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
