// Stand-in for the app's backend, for local runs and tests: login, user info, web pages and app info.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

class AccountRoutes {
    static void register(StubServer s) {
        s.route("user/login", r -> {
            String token = s.login(r.str("phone"), r.str("password"));
            if (token == null) throw new Fail(40002, "手机号或密码错误");
            JsonObject u = s.find("users", "phone", r.str("phone"));
            return ok("登录成功", obj("uid", s(u, "uid"), "token", token, "nick_name", s(u, "nick_name"),
                    "head_img", s.url(s(u, "head_img")), "level", i(u, "level"), "level_name", s(u, "level_name")));
        });
        s.route("user/info", r -> {
            String uid = r.str("uid").isEmpty() ? r.needUid() : r.str("uid");
            JsonObject u = s.user(uid);
            if (u == null) throw new Fail(40004, "用户不存在");
            return ok(obj("uid", uid, "nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img")),
                    "level_name", s(u, "level_name"), "redpacket_balance", uid.equals(r.uid) ? s(u, "balance") : null));
        });
        s.route("app/h5", r -> {
            JsonObject pages = s.db().getAsJsonObject("h5");
            if (!pages.has(r.str("key"))) throw new Fail(40004, "页面不存在");
            return ok(obj("content", s.url(s(pages, r.str("key")))));
        });
        s.route("app/info", r -> {
            JsonObject info = s.db().getAsJsonObject("app_info").deepCopy();
            info.addProperty("service_img", s.url(s(info, "service_img")));
            info.addProperty("upload_bg_img", s.url(s(info, "upload_bg_img")));
            return ok(info);
        });
    }
}
