// Stand-in for the app's backend, for local runs and tests: the user's cloud files (search, rename, delete).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class CloudRoutes {
    static void register(StubServer s) {
        s.route("cloud/search", r -> {
            String uid = r.needUid();
            String type = r.str("type");
            boolean byType = type.equals("0") || type.equals("1") || type.equals("2");
            List<JsonObject> hits = s.rows("cloud_files").stream().filter(f -> s(f, "uid").equals(uid)
                    && s(f, "name").contains(r.str("keyword")) && (!byType || s(f, "type").equals(type))).collect(Collectors.toList());
            // 20 a page: the search screen has no load-more and shows page 1 alone.
            return ok(obj("count", hits.size(), "list", arr(page(hits, r.page(), 20).stream().map(f -> obj("id", s(f, "id"),
                    "name", s(f, "name"), "type", i(f, "type"), "url", s.url(s(f, "url")), "cover_img", s.url(s(f, "cover_img")), "size", s(f, "size")))
                    .collect(Collectors.toList()))));
        });
        s.route("cloud/rename", r -> {
            JsonObject f = own(s, r);
            if (r.str("name").isEmpty()) throw new Fail(40006, "名称不能为空");
            f.addProperty("name", r.str("name"));
            return ok("重命名成功", null);
        });
        s.route("cloud/delete", r -> {
            s.db().getAsJsonArray("cloud_files").remove(own(s, r));
            return ok("删除成功", null);
        });
    }

    /** The requesting user's file with the id given. */
    static JsonObject own(StubServer s, StubServer.Req r) {
        String uid = r.needUid();
        JsonObject f = s.find("cloud_files", "id", r.str("id"));
        if (f == null || !s(f, "uid").equals(uid)) throw new Fail(40004, "文件不存在");
        return f;
    }
}
