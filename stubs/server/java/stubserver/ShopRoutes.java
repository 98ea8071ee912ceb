// Stand-in for the app's backend, for local runs and tests: tasks, sign-in, red packets, shop, refunds and VIP orders (never paid).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class ShopRoutes {
    static void register(StubServer s) {
        s.route("task/center", r -> {
            JsonObject st = states(s, r.needUid());
            return ok(obj("task", arr(s.rows("tasks").stream().map(t -> obj("type", i(t, "type"), "title", s(t, "title"),
                    "amount", s(t, "amount"), "status", i(st, s(t, "type")))).collect(Collectors.toList()))));
        });
        s.route("task/sign", r -> {
            JsonObject st = states(s, r.needUid());
            if (i(st, "1") != -1) throw new Fail(40010, "今日已签到");
            st.addProperty("1", 0);
            return ok("签到成功", null);
        });
        s.route("task/red_packet", r -> {
            String uid = r.needUid();
            JsonObject task = s.find("tasks", "type", r.str("type"));
            if (task == null) throw new Fail(40004, "任务不存在");
            JsonObject st = states(s, uid);
            int status = i(st, s(task, "type"));
            if (status == -1) throw new Fail(40011, "任务未完成");
            if (status == 1) throw new Fail(40012, "红包已领取");
            st.addProperty(s(task, "type"), 1);
            addMoney(s, uid, s(task, "title"), new BigDecimal(s(task, "amount")));
            return ok("领取成功", obj("title", s(task, "title"), "amount", s(task, "amount")));
        });

        s.route("shop/list", r -> ok(arr(List.of(obj("list", arr(s.rows("shop").stream().map(it -> {
            JsonObject o = it.deepCopy();
            o.addProperty("cover_img", s.url(s(it, "cover_img")));
            return o;
        }).collect(Collectors.toList())))))));
        s.route("shop/exchange", r -> {
            String uid = r.needUid();
            JsonObject item = s.need("shop", r.str("id"), "商品");
            BigDecimal price = new BigDecimal(s(item, "use_redpacket"));
            BigDecimal balance = new BigDecimal(s(s.user(uid), "balance"));
            if (balance.compareTo(price) < 0) return reply(50010, "红包余额不足", obj("lack", money(price.subtract(balance))));
            addMoney(s, uid, "兑换 " + s(item, "title"), price.negate());
            return ok("兑换成功", null);
        });
        s.route("red/records", r -> {
            String uid = r.needUid();
            List<JsonObject> mine = s.rows("red_records").stream().filter(o -> s(o, "uid").equals(uid)).collect(Collectors.toList());
            Collections.reverse(mine);
            mine.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).reversed());
            return ok(obj("balance", s(s.user(uid), "balance"), "list", arr(mine.stream()
                    .map(o -> obj("title", s(o, "title"), "time", s(o, "time"), "amount", s(o, "amount"))).collect(Collectors.toList()))));
        });
        s.route("refund/list", r -> {
            String uid = r.needUid();
            List<JsonObject> mine = s.rows("refunds").stream().filter(o -> s(o, "uid").equals(uid)).map(o -> obj("title", s(o, "title"),
                    "price", s(o, "price"), "time", s(o, "time"), "des", s(o, "des"), "status_text", s(o, "status_text"))).collect(Collectors.toList());
            return ok(obj("data", arr(page(mine, r.page(), 5))));
        });

        s.route("vip/info", r -> {
            JsonObject u = s.user(r.needUid());
            return ok(obj("user", obj("nick_name", s(u, "nick_name"), "head_img", s.url(s(u, "head_img")), "level_name", s(u, "level_name"), "days", i(u, "days")),
                    "icons", arr(s.rows("vip_perks").stream().map(p -> obj("title", s(p, "title"), "icon", s.url(s(p, "icon")))).collect(Collectors.toList())),
                    "level", s.db().getAsJsonArray("vip_levels"), "pay", obj("weixin", 1, "alipay", 1)));
        });
        s.route("vip/recharge", r -> {
            String uid = r.needUid();
            JsonObject level = s.find("vip_levels", "level_id", r.str("level_id"));
            if (level == null) throw new Fail(40004, "会员等级不存在");
            int payType = r.num("pay_type", 0);
            if (payType != 1 && payType != 2) throw new Fail(40005, "请选择支付方式");
            String sn = "VIP" + System.currentTimeMillis() + (int) (Math.random() * 9000 + 1000);
            s.db().getAsJsonArray("orders").add(obj("order_sn", sn, "uid", uid, "level_id", s(level, "level_id"),
                    "pay_type", payType, "price", s(level, "price"), "paid", false));
            return ok(obj("order_sn", sn));
        });
        // Made-up parameters: the order stays unpaid and no VIP level is ever raised from it.
        s.route("vip/pay_params", r -> {
            String uid = r.needUid();
            JsonObject order = s.find("orders", "order_sn", r.str("order_sn"));
            if (order == null || !s(order, "uid").equals(uid)) throw new Fail(40004, "订单不存在");
            String sn = s(order, "order_sn");
            return ok(obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                    "noncestr", hex().substring(0, 16), "timestamp", System.currentTimeMillis() / 1000, "sign", hex().toUpperCase(),
                    "alipay_sign", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + sn
                            + "&total_amount=" + s(order, "price") + "&sign=" + hex()));
        });
    }

    /** The user's task states for today, type -> -1 to do, 0 done, 1 claimed. */
    static JsonObject states(StubServer s, String uid) {
        JsonObject all = s.db().getAsJsonObject("task_state");
        String today = now().substring(0, 10);
        JsonObject st = all.getAsJsonObject(uid);
        if (st == null || !s(st, "date").equals(today)) {
            st = obj("date", today);
            for (JsonObject t : s.rows("tasks")) st.addProperty(s(t, "type"), -1);
            all.add(uid, st);
        }
        return st;
    }

    /** Marks the user's task of this type done when it was still to do. */
    static void finishTask(StubServer s, String uid, int type) {
        JsonObject st = states(s, uid);
        if (i(st, String.valueOf(type)) == -1) st.addProperty(String.valueOf(type), 0);
    }

    /** Changes the user's balance and records it as a red packet record. */
    static void addMoney(StubServer s, String uid, String title, BigDecimal amount) {
        JsonObject u = s.user(uid);
        u.addProperty("balance", money(new BigDecimal(s(u, "balance")).add(amount)));
        s.db().getAsJsonArray("red_records").add(obj("uid", uid, "title", title, "time", now(), "amount", money(amount)));
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
