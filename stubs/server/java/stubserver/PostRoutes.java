// Stand-in for the app's backend, for local runs and tests: post feeds, post detail, likes, topics, reports and hot keywords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class PostRoutes {
    static void register(StubServer s) {
        s.route("post/ground", r -> ok(feed(s, page(newest(s), r.page(), 5), r.uid, false)));
        s.route("post/random", r -> {
            List<JsonObject> all = s.rows("posts");
            Collections.shuffle(all);
            return ok(feed(s, page(all, 1, 5), r.uid, false));
        });
        s.route("post/search", r -> {
            String k = r.str("keyword");
            List<JsonObject> hits = newest(s).stream().filter(p -> s(p, "content").contains(k)
                    || s(topic(s, p), "title").contains(k)).collect(Collectors.toList());
            return ok(feed(s, page(hits, r.page(), 5), r.uid, false));
        });
        s.route("post/user", r -> {
            String uid = r.str("uid").isEmpty() ? r.needUid() : r.str("uid");
            List<JsonObject> mine = newest(s).stream().filter(p -> s(p, "uid").equals(uid)).collect(Collectors.toList());
            return ok(feed(s, page(mine, r.page(), 5), r.uid, true));
        });
        s.route("post/detail", r -> ok(withAuthor(s, s.need("posts", r.str("post_id"), "帖子"), r.uid)));
        s.route("post/love", r -> {
            String uid = r.needUid();
            JsonObject p = s.need("posts", r.str("topic_post_id"), "帖子");
            boolean on = toggle(p.getAsJsonArray("lovers"), uid);
            p.addProperty("loves", i(p, "loves") + (on ? 1 : -1));
            if (on) ShopRoutes.finishTask(s, uid, 4);
            return ok(on ? "点赞成功" : "取消点赞", null);
        });

        s.route("topic/search", r -> {
            List<JsonObject> hits = s.rows("topics").stream().filter(t -> s(t, "title").contains(r.str("keyword")))
                    .map(t -> obj("topic_id", s(t, "id"), "title", s(t, "title"), "cover_img", s.url(s(t, "cover_img")),
                            "follows", s(t, "follows"), "is_follow", has(t.getAsJsonArray("followers"), r.uid) ? 1 : 0))
                    .collect(Collectors.toList());
            return ok(arr(page(hits, r.page(), 5)));
        });
        s.route("topic/detail", r -> {
            JsonObject t = s.need("topics", r.str("topic_id"), "话题");
            List<JsonObject> posts = newest(s).stream().filter(p -> s(p, "topic_id").equals(s(t, "id")))
                    .map(p -> withAuthor(s, p, r.uid)).collect(Collectors.toList());
            JsonObject head = obj("topic_id", s(t, "id"), "topic_title", s(t, "title"), "topic_cover_img", s.url(s(t, "cover_img")),
                    "topic_follows", s(t, "follows"), "topic_is_follow", has(t.getAsJsonArray("followers"), r.uid) ? 1 : 0);
            return ok(obj("topic", head, "list", arr(page(posts, r.page(), 5))));
        });
        s.route("topic/follow", r -> {
            String uid = r.needUid();
            JsonObject t = s.need("topics", r.str("topic_id"), "话题");
            boolean on = toggle(t.getAsJsonArray("followers"), uid);
            t.addProperty("follows", i(t, "follows") + (on ? 1 : -1));
            return ok(on ? "关注成功" : "取消关注", null);
        });
        s.route("topic/publish_list", r -> ok(arr(s.rows("topics").stream()
                .map(t -> obj("topic_id", s(t, "id"), "title", s(t, "title"), "cover_img", s.url(s(t, "cover_img"))))
                .collect(Collectors.toList()))));

        s.route("report/reasons", r -> ok(s.db().getAsJsonArray("report_reasons")));
        s.route("report/add", r -> {
            String uid = r.needUid();
            JsonObject p = s.need("posts", r.str("topic_post_id"), "帖子");
            JsonObject reason = s.find("report_reasons", "id", r.str("reason_id"));
            if (reason == null) throw new Fail(40004, "请选择举报原因");
            s.db().getAsJsonArray("reports").add(obj("uid", uid, "post", s(p, "id"), "reason", s(reason, "id")));
            return ok("举报成功", null);
        });
        s.route("search/keywords", r -> ok(s.db().getAsJsonArray("hot_keywords")));
    }

    static List<JsonObject> newest(StubServer s) {
        List<JsonObject> all = s.rows("posts");
        all.sort(Comparator.comparing((JsonObject p) -> s(p, "time")).reversed());
        return all;
    }

    static JsonObject topic(StubServer s, JsonObject p) {
        return s.need("topics", s(p, "topic_id"), "话题");
    }

    static JsonArray feed(StubServer s, List<JsonObject> posts, String uid, boolean intCounts) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) rows.add(row(s, p, uid, intCounts));
        return arr(rows);
    }

    /** A post with its topic as the feeds show it: counts as strings (GroundListDTO) or ints (MyNoteListDTO). */
    static JsonObject row(StubServer s, JsonObject p, String uid, boolean intCounts) {
        JsonObject t = topic(s, p);
        JsonArray imgs = s.urls(p.getAsJsonArray("imgs"));
        String cover = p.has("cover_img") ? s.url(s(p, "cover_img")) : imgs.size() > 0 ? imgs.get(0).getAsString() : "";
        JsonObject o = obj("topic_id", s(t, "id"), "topic_title", s(t, "title"), "topic_cover_img", s.url(s(t, "cover_img")),
                "topic_follows", count(t, "follows", intCounts), "topic_post_id", s(p, "id"), "topic_post_uid", s(p, "uid"),
                "topic_post_content", s(p, "content"), "topic_post_type", i(p, "type"), "topic_post_looks", count(p, "looks", intCounts),
                "topic_post_cover_img", cover, "topic_post_video", s.url(s(p, "video")), "topic_post_loves", count(p, "loves", intCounts),
                "topic_post_imgs", imgs);
        if (!intCounts) o.addProperty("topic_post_is_love", has(p.getAsJsonArray("lovers"), uid) ? 1 : 0);
        return o;
    }

    /** A post row with its author's name, head and level (BarPostListDTO.DataBean.ListBean, plus topic_title). */
    static JsonObject withAuthor(StubServer s, JsonObject p, String uid) {
        JsonObject o = row(s, p, uid, false);
        JsonObject u = s.user(s(p, "uid"));
        boolean vip = i(u, "level") > 0;
        o.addProperty("user_nick_name", s(u, "nick_name"));
        o.addProperty("user_head_img", s.url(s(u, "head_img")));
        o.addProperty("user_level_title", s(u, "level_name"));
        o.addProperty("user_level_bg_color", vip ? "#D4AF37" : "#999999");
        o.addProperty("user_level_cover_img", vip ? s.url("vip.png") : "");
        o.addProperty("user_level_expried_msg", vip ? "会员剩余" + i(u, "days") + "天" : "");
        return o;
    }

    private static Object count(JsonObject o, String key, boolean asInt) {
        return asInt ? i(o, key) : s(o, key);
    }
}
