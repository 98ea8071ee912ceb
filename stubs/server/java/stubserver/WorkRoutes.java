// Stand-in for the app's backend, for local runs and tests: recommended works, movies, picture works with the VIP limit, videos and complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class WorkRoutes {
    static void register(StubServer s) {
        s.route("works/recommend", r -> ok(obj("list", arr(s.rows("recommend").stream().map(g -> {
            JsonArray works = new JsonArray();
            g.getAsJsonArray("works").forEach(id -> {
                JsonObject w = s.need("works", id.getAsString(), "作品");
                works.add(obj("works_id", s(w, "id"), "works_title", s(w, "title"), "works_cover_img", s.url(s(w, "cover_img"))));
            });
            return obj("title", s(g, "title"), "works", works);
        }).collect(Collectors.toList())))));
        s.route("works/movies", r -> ok(arr(page(kind(s, "video"), r.page(), 5).stream().map(w -> {
            JsonObject u = s.user(s(w, "uid"));
            return obj("works_id", s(w, "id"), "works_title", s(w, "title"), "works_cover_img", s.url(s(w, "cover_img")),
                    "uid", s(u, "uid"), "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img")));
        }).collect(Collectors.toList()))));
        s.route("works/images", r -> {
            List<JsonObject> hits = kind(s, "image").stream().filter(w -> s(w, "title").contains(r.str("keyword"))).collect(Collectors.toList());
            return ok(arr(page(hits, r.page(), 5).stream().map(w -> {
                JsonObject u = s.user(s(w, "uid"));
                return obj("works_id", s(w, "id"), "works_title", s(w, "title"), "works_cover_img", s.url(s(w, "cover_img")),
                        "works_imgs_count", w.getAsJsonArray("imgs").size(), "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img")));
            }).collect(Collectors.toList())));
        });
        s.route("works/detail", r -> {
            JsonObject w = work(s, r.str("wid"), "image");
            JsonArray all = s.urls(w.getAsJsonArray("imgs"));
            // A VIP-only work shows a user without VIP (or a logged-out one) only its free pictures.
            int limit = w.has("vip") && w.get("vip").getAsBoolean() && !s.isVip(r.uid) ? i(w, "free") : 0;
            JsonArray imgs = new JsonArray();
            for (int k = 0; k < all.size() && (limit == 0 || k < limit); k++) imgs.add(all.get(k));
            JsonObject u = s.user(s(w, "uid"));
            return ok(obj("user", obj("uid", s(u, "uid"), "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img"))),
                    "works", obj("id", s(w, "id"), "title", s(w, "title"), "imgs_count", all.size(), "imgs", imgs, "limit", limit,
                            "notice", limit > 0 ? "开通会员即可查看全部" + all.size() + "张" : "")));
        });
        s.route("works/video", r -> {
            JsonObject w = work(s, r.str("wid"), "video", "long");
            JsonObject u = s.user(s(w, "uid"));
            if (r.uid != null) ShopRoutes.finishTask(s, r.uid, 3);
            return ok(obj("works_id", s(w, "id"), "title", s(w, "title"), "cover_img", s.url(s(w, "cover_img")),
                    "video_url", s.url(s(w, "video")), "uid", s(u, "uid"), "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img"))));
        });
        s.route("works/long", r -> ok(obj("list", arr(page(kind(s, "long"), r.page(), 5).stream().map(w -> {
            JsonObject u = s.user(s(w, "uid"));
            return obj("works_id", s(w, "id"), "title", s(w, "title"), "cover_img", s.url(s(w, "cover_img")), "looks", s(w, "looks"),
                    "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img")), "level_name", s(u, "level_name"));
        }).collect(Collectors.toList())))));

        s.route("complain/reasons", r -> ok(obj("options", s.db().getAsJsonArray("complain_reasons"))));
        s.route("complain/add", r -> {
            String uid = r.needUid();
            JsonObject w = s.need("works", r.str("wid"), "作品");
            if (s.find("complain_reasons", "key", r.str("selected_key")) == null) throw new Fail(40004, "请选择投诉原因");
            s.db().getAsJsonArray("complaints").add(obj("uid", uid, "author", r.str("uid"), "wid", s(w, "id"), "key", r.str("selected_key")));
            return ok("投诉成功", null);
        });
    }

    static List<JsonObject> kind(StubServer s, String kind) {
        return s.rows("works").stream().filter(w -> s(w, "kind").equals(kind)).collect(Collectors.toList());
    }

    /** The work with this id if it is of one of the kinds given. */
    static JsonObject work(StubServer s, String id, String... kinds) {
        JsonObject w = s.need("works", id, "作品");
        for (String k : kinds) if (s(w, "kind").equals(k)) return w;
        throw new Fail(40004, "作品不存在");
    }
}
