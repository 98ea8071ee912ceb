// Stand-in for the app's backend, for local runs and tests: HTTP, routing, form parsing, tokens, replies, files and the seed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    /** One route: answers a parsed request with a whole reply. */
    public interface Route {
        JsonObject handle(Req r);
    }

    /** A refused request; its ret and message become the reply. */
    public static class Fail extends RuntimeException {
        final int ret;

        Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** A request's form fields and the user its token names (null when none). */
    public class Req {
        final Map<String, String> form;
        final String uid;

        Req(Map<String, String> form) {
            this.form = form;
            this.uid = tokens.get(str("token"));
        }

        public String str(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, num("page", 1));
        }

        public String needUid() {
            if (uid == null) throw new Fail(40001, "请先登录");
            return uid;
        }
    }

    final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private JsonObject db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool());
        AccountRoutes.register(this);
        PostRoutes.register(this);
        WorkRoutes.register(this);
        ShopRoutes.register(this);
        CloudRoutes.register(this);
        PublishRoutes.register(this);
        reset();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live data: the seed plus every change the routes made. */
    public synchronized JsonObject db() {
        return db;
    }

    public synchronized String login(String phone, String password) {
        JsonObject u = find("users", "phone", phone);
        if (phone == null || phone.isEmpty() || u == null || !s(u, "password").equals(password)) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "uid"));
        return token;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            Route route = routes.get(ex.getRequestURI().getPath().substring("/api/".length()));
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = route.handle(new Req(form));
                } catch (Fail f) {
                    reply = reply(f.ret, f.getMessage(), null);
                }
            }
            send(ex, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            InputStream in = name.contains("/") || name.contains("..") ? null
                    : StubServer.class.getResourceAsStream("/stubserver/files/" + name);
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes;
            try (in) {
                bytes = in.readAllBytes();
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            send(ex, type, bytes);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- reply helpers ----

    static JsonObject reply(int ret, String msg, JsonElement data) {
        return obj("ret", ret, "msg", msg, "data", data);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return reply(200, msg, data);
    }

    static JsonObject ok(JsonElement data) {
        return reply(200, "success", data);
    }

    /** A JSON object from key/value pairs (strings, numbers, booleans, JSON or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- data helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        db.getAsJsonArray(table).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    JsonObject find(String table, String field, String value) {
        for (JsonObject o : rows(table)) if (s(o, field).equals(value)) return o;
        return null;
    }

    /** The row of table whose id is given, or a refusal naming what is missing. */
    JsonObject need(String table, String id, String what) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw new Fail(40004, what + "不存在");
        return o;
    }

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    boolean isVip(String uid) {
        JsonObject u = uid == null ? null : user(uid);
        return u != null && i(u, "level") > 0;
    }

    /** The absolute address of a file the data names; an empty name stays empty. */
    String url(String name) {
        return name == null || name.isEmpty() ? "" : "http://127.0.0.1:" + port() + "/files/" + name;
    }

    JsonArray urls(JsonArray names) {
        JsonArray a = new JsonArray();
        names.forEach(n -> a.add(url(n.getAsString())));
        return a;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Adds v to the array or removes it; true when it was added. */
    static boolean toggle(JsonArray a, String v) {
        JsonPrimitive p = new JsonPrimitive(v);
        if (a.remove(p)) return false;
        a.add(p);
        return true;
    }

    static boolean has(JsonArray a, String v) {
        return a != null && v != null && a.contains(new JsonPrimitive(v));
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
