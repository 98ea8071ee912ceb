// Stand-in for the app's backend, for local runs and tests: upload tokens, uploads (served under /files/up/) and publishing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.*;

class PublishRoutes {
    static void register(StubServer s) {
        Set<String> upTokens = ConcurrentHashMap.newKeySet();
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        s.route("upload/token", r -> {
            r.needUid();
            String token = UUID.randomUUID().toString();
            upTokens.add(token);
            return ok(new JsonPrimitive(token));
        });
        // POST /api/up/KEY with "Authorization: UpToken TOKEN" and the file as the body.
        s.http.createContext("/api/up/", ex -> {
            String key = ex.getRequestURI().getPath().substring("/api/up/".length());
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean ok = upTokens.contains(auth.replaceFirst("^UpToken ", "")) && !key.isEmpty();
            if (ok) files.put(key, body);
            byte[] out = (ok ? obj("key", key) : obj("error", "invalid upload token")).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 401, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        s.http.createContext("/files/up/", ex -> {
            byte[] b = files.get(ex.getRequestURI().getPath().substring("/files/up/".length()));
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        s.route("post/publish", r -> {
            String uid = r.needUid();
            if (r.str("content").isEmpty()) throw new Fail(40005, "请输入内容");
            JsonObject t = s.need("topics", r.str("topic_id"), "话题");
            JsonArray names = new JsonArray();
            for (String k : r.str("keys").split(",")) {
                if (k.isEmpty()) continue;
                if (!files.containsKey(k)) throw new Fail(40004, "文件不存在");
                names.add("up/" + k);
            }
            int type = r.num("type", 0);
            // 1 pictures, 2 one video, 3 text alone
            if (type == 1 ? names.size() == 0 : type == 2 ? names.size() != 1 : type != 3 || names.size() > 0) throw new Fail(40006, "发布类型错误");
            int id = 0;
            for (JsonObject p : s.rows("posts")) id = Math.max(id, i(p, "id"));
            s.db().getAsJsonArray("posts").add(obj("id", String.valueOf(id + 1), "uid", uid, "topic_id", s(t, "id"),
                    "content", r.str("content"), "type", type, "imgs", type == 1 ? names : new JsonArray(),
                    "video", type == 2 ? names.get(0).getAsString() : "", "looks", 0, "loves", 0, "lovers", new JsonArray(), "time", now()));
            ShopRoutes.finishTask(s, uid, 2);
            return ok("发布成功", null);
        });
    }
}
