/*
 * Replacement of the app's server, which can't be had here: face-sign ("mianqian") paths. An
 * application (data.json "customers") moves through stages qiang (open for grabbing) -> yuyue
 * (awaiting appointment) -> mianqian (awaiting face-sign) -> result (authstatus 1 waiting,
 * 2 approved, 3 rejected, 4 uploaded, 5 closed). Also stands in for two outside services the app
 * calls through its server: the risk check "tongdun" (answers from data.json "riskList") and the
 * student-records site "getXuexinInit"/"getXuexinLogin" (accounts in data.json "xuexin").
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

final class AuthRoutes {

    private AuthRoutes() {
    }

    /** Fields of a list row (MianqianItem). */
    private static final String[] ITEM = {"id", "username", "sex", "phonenumber", "schoolid", "schoolname", "schoolss",
            "createfrommsg", "authstatus", "qdrname", "qdtime", "yyrname", "yymqtime", "mqrname", "mqtime", "reviewtime",
            "sqclosetime"};
    /** Store-only fields of an application. */
    private static final String[] INTERNAL = {"stage", "ownerid", "tracking", "orders", "reason", "needReauth", "xuexin"};
    /** Fields the app may not set through submitMianqianInfo. */
    private static final Set<String> LOCKED = Set.of("token", "id", "authstatus", "stage", "ownerid", "tracking", "orders",
            "reason", "needReauth", "mqrname", "mqtime", "mqrid", "reviewtime", "reviewername", "reviewerid", "qdrname",
            "qdtime", "qdrid", "yyrname", "yyrid", "yymqtime", "createtime");

    static Store store() {
        return Store.get();
    }

    static JSONObject customer(Server.Req r, String key) {
        return store().find("customers", "id", r.str(key));
    }

    /** An application handled by the logged-in user, or null. */
    private static JSONObject mine(Server.Req r) {
        JSONObject c = customer(r, "id");
        return c != null && r.user.getString("userid").equals(c.getString("ownerid")) ? c : null;
    }

    static void track(JSONObject customer, String result) {
        JSONObject step = new JSONObject(true);
        step.put("createtime", Store.now());
        step.put("result", result);
        customer.getJSONArray("tracking").add(step);
    }

    private static JSONObject list(Server.Req r, String stage, Integer status) {
        String me = r.user.getString("userid");
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject c : store().where("customers", c -> stage.equals(c.getString("stage"))
                && me.equals(c.getString("ownerid")) && (status == null || c.getIntValue("authstatus") == status))) {
            rows.add(Reply.pick(c, ITEM));
        }
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("id")).reversed());
        return Reply.grid(Reply.ok(), rows, r.num("page", 1), r.num("rows", 20));
    }

    static void register() {
        Server.route("getAuthYuyueList", r -> list(r, "yuyue", null));
        Server.route("getAuthMianqianList", r -> list(r, "mianqian", null));
        Server.route("getAuthResultList", r -> list(r, "result",
                r.params.containsKey("reason") ? r.num("reason", -1) : null));
        Server.route("getAuthQiangList", r -> {
            JSONArray schools = r.user.getJSONArray("schoolids");
            JSONArray rows = new JSONArray();
            for (JSONObject c : store().where("customers", c -> "qiang".equals(c.getString("stage"))
                    && (schools == null || schools.isEmpty() || schools.contains(c.getString("schoolid"))))) {
                rows.add(Reply.pick(c, "id", "username", "schoolname", "sex", "createfrommsg", "hasfirstpay", "hasjnh", "hasorder"));
            }
            return Reply.ok(rows);
        });
        Server.route("authQiang", r -> {
            JSONObject c = customer(r, "id");
            if (c == null || !"qiang".equals(c.getString("stage"))) {
                return Reply.fail(1, "该申请已被抢");
            }
            c.put("stage", "yuyue");
            c.put("ownerid", r.user.getString("userid"));
            c.put("qdrid", r.user.getString("userid"));
            c.put("qdrname", r.user.getString("realname"));
            c.put("qdtime", Store.now());
            track(c, r.user.getString("realname") + " 抢单成功");
            return Reply.ok();
        });
        Server.route("getMianqianTracking", r -> {
            JSONObject c = customer(r, "id");
            if (c == null) {
                return Reply.fail(1, "该申请不存在");
            }
            JSONObject reply = Reply.ok(c.getJSONArray("tracking"));
            reply.put("reason", c.getString("reason") == null ? "" : c.getString("reason"));
            return reply;
        });
        Server.route("getAuthInfo", r -> {
            JSONObject c = customer(r, "id");
            return c == null ? Reply.fail(1, "该申请不存在") : Reply.ok(Reply.without(c, INTERNAL));
        });
        Server.route("authYuyue", r -> {
            JSONObject c = mine(r);
            if (c == null || !("yuyue".equals(c.getString("stage")) || "mianqian".equals(c.getString("stage")))) {
                return Reply.fail(1, "该申请不在待预约状态");
            }
            if (c.getBooleanValue("needReauth")) {
                return Reply.fail(10001, "该用户授信已过期，需要重新认证");
            }
            JSONObject school = store().find("schools", "schoolid", r.str("schoolId"));
            if (school != null) {
                c.put("schoolid", school.getString("schoolid"));
                c.put("schoolname", school.getString("schoolname"));
            }
            c.put("stage", "mianqian");
            c.put("yyrid", r.user.getString("userid"));
            c.put("yyrname", r.user.getString("realname"));
            c.put("yymqtime", r.str("dt"));
            c.put("tjyytimenum", c.getIntValue("tjyytimenum") + 1);
            track(c, "预约面签时间 " + r.str("dt"));
            return Reply.ok();
        });
        Server.route("authBack", r -> {
            JSONObject c = mine(r);
            if (c == null) {
                return Reply.fail(1, "该申请不存在");
            }
            if ("mianqian".equals(c.getString("stage"))) {
                c.put("stage", "yuyue");
                c.remove("yyrid");
                c.remove("yyrname");
                c.remove("yymqtime");
                track(c, "退回待预约");
            } else if ("yuyue".equals(c.getString("stage"))) {
                c.put("stage", "qiang");
                c.remove("ownerid");
                c.remove("qdrid");
                c.remove("qdrname");
                c.remove("qdtime");
                track(c, "退回抢单池");
            } else {
                return Reply.fail(1, "该申请无法退回");
            }
            return Reply.ok();
        });
        Server.route("changeSchool", r -> {
            JSONObject c = mine(r);
            JSONObject school = store().find("schools", "schoolid", r.str("schoolId"));
            if (c == null || school == null) {
                return Reply.fail(1, c == null ? "该申请不存在" : "学校不存在");
            }
            c.put("schoolid", school.getString("schoolid"));
            c.put("schoolname", school.getString("schoolname"));
            track(c, "更换学校为 " + school.getString("schoolname"));
            return Reply.ok();
        });
        Server.route("getCloseConfigList", r -> Reply.ok(store().list("closeReasons")));
        Server.route("closeAuth", r -> {
            JSONObject c = mine(r);
            if (c == null) {
                return Reply.fail(1, "该申请不存在");
            }
            JSONObject config = store().find("closeReasons", "id", r.str("reasonId"));
            String reason = "7".equals(r.str("reasonId")) || config == null ? r.str("reasonText") : config.getString("title");
            c.put("stage", "result");
            c.put("authstatus", 5);
            c.put("sqclosestat", "closed");
            c.put("sqclosereason", reason);
            c.put("sqclosetime", Store.now());
            c.put("reason", reason);
            track(c, "关闭申请：" + reason);
            return Reply.ok();
        });
        Server.route("getMianQianOrder", r -> {
            JSONObject c = customer(r, "customerId");
            JSONArray orders = new JSONArray();
            if (c != null && c.getJSONArray("orders") != null) {
                for (int i = 0; i < c.getJSONArray("orders").size(); i++) {
                    orders.add(Reply.without(c.getJSONArray("orders").getJSONObject(i), "tracking", "reason"));
                }
            }
            return Reply.ok(orders);
        });
        Server.route("getOrderTracking", r -> {
            for (JSONObject c : store().where("customers", c -> c.getJSONArray("orders") != null)) {
                for (int i = 0; i < c.getJSONArray("orders").size(); i++) {
                    JSONObject order = c.getJSONArray("orders").getJSONObject(i);
                    if (r.str("orderId").equals(order.getString("orderid"))) {
                        JSONObject reply = Reply.ok(order.getJSONArray("tracking"));
                        reply.put("reason", order.getString("reason") == null ? "" : order.getString("reason"));
                        return reply;
                    }
                }
            }
            return Reply.fail(1, "该订单不存在");
        });
        Server.route("inviteActiveUser", r -> {
            JSONObject c = store().find("customers", "phonenumber", r.str("phone"));
            if (c == null) {
                return Reply.fail(1, "该手机号尚未注册");
            }
            if (c.getString("ownerid") != null && !"qiang".equals(c.getString("stage"))) {
                return Reply.fail(1, "该用户已在面签流程中");
            }
            c.put("stage", "mianqian");
            c.put("ownerid", r.user.getString("userid"));
            c.put("yyrid", r.user.getString("userid"));
            c.put("yyrname", r.user.getString("realname"));
            c.put("yymqtime", r.str("dt"));
            c.put("invitetype", r.str("type"));
            c.put("userStatus", 7);
            track(c, r.user.getString("realname") + " 邀请面签，预约时间 " + r.str("dt"));
            JSONObject active = new JSONObject(true);
            active.put("userStatus", 7);
            return Reply.ok(active);
        });
        Server.route("submitMianqianInfo", r -> {
            JSONObject c = mine(r);
            if (c == null) {
                return Reply.fail(1, "该申请不存在");
            }
            if ("result".equals(c.getString("stage"))) {
                return Reply.fail(4020, "该申请已提交");
            }
            for (java.util.Map.Entry<String, String> field : r.params.entrySet()) {
                if (!LOCKED.contains(field.getKey())) {
                    c.put(field.getKey(), field.getValue());
                }
            }
            c.put("stage", "result");
            c.put("authstatus", 1);
            c.put("mqrid", r.user.getString("userid"));
            c.put("mqrname", r.user.getString("realname"));
            c.put("mqtime", Store.now());
            track(c, "面签资料已提交，等待审批");
            return Reply.ok();
        });
        Server.route("getAuthStatus", r -> {
            JSONObject c = store().find("customers", "usercard", r.str("usercard").toUpperCase());
            return c == null ? Reply.fail(1, "该用户尚未提交授信认证") : Reply.ok(Reply.without(c, INTERNAL));
        });

        // stand-in for the outside risk-check service: plain text, listing the rules hit
        Server.open("tongdun", r -> {
            JSONArray hits = new JSONArray();
            for (JSONObject risk : store().where("riskList", k ->
                    (!r.str("usercard").isEmpty() && r.str("usercard").equalsIgnoreCase(k.getString("usercard")))
                            || (!r.str("phone").isEmpty() && r.str("phone").equals(k.getString("phone"))))) {
                hits.add(risk.getString("rule"));
            }
            JSONObject report = new JSONObject(true);
            report.put("success", true);
            report.put("final_decision", hits.isEmpty() ? "Accept" : "Reject");
            report.put("hit_rules", hits);
            return report.toJSONString();
        });

        // stand-in for the outside student-records site
        Server.route("getXuexinInit", r -> {
            JSONObject reply = Reply.ok();
            reply.put("url", newCaptcha(r, r.str("account")));
            return reply;
        });
        Server.route("getXuexinLogin", r -> {
            String account = r.str("account");
            JSONObject entry = store().find("xuexin", "account", account);
            if (entry != null && entry.getBooleanValue("captcha")
                    && !r.str("captcha").equalsIgnoreCase(store().captchas.getOrDefault(account, "\u0000"))) {
                JSONObject reply = Reply.fail(1, r.str("captcha").isEmpty() ? "请输入验证码" : "验证码错误");
                reply.put("url", newCaptcha(r, account));
                return reply;
            }
            if (entry == null || !entry.getString("pwd").equals(r.str("pwd"))) {
                return Reply.fail(1, "学信网账号或密码错误");
            }
            store().captchas.remove(account);
            JSONObject info = entry.getJSONObject("info");
            JSONObject c = customer(r, "customerId");
            if (c != null) {
                c.put("xuexin", info);
                c.put("stucode", info.getString("studentNo"));
                c.put("specialty", info.getString("specialty"));
                c.put("edudepth", info.getString("eduRecord"));
                c.put("years", info.getString("years"));
            }
            return Reply.ok(info);
        });
    }

    /** Makes a 4-character captcha for the account and serves it as a PNG; returns its URL. */
    private static String newCaptcha(Server.Req r, String account) throws java.io.IOException {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(letters.charAt(store().randomInt(letters.length())));
        }
        store().captchas.put(account, text.toString());
        BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text.toString(), 14, 27);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String name = "captcha-" + store().newId("C") + ".png";
        store().images.put(name, png.toByteArray());
        return r.base() + "img/" + name;
    }
}
