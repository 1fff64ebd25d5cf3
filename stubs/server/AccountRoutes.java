/*
 * Replacement of the app's server, which can't be had here: session and account paths (login,
 * SMS codes, passwords, bank card, address), home/notices/tasks, the area picker and the image
 * upload used by ImgHttpRequest. The SMS gateway is stood in for by printing each code on
 * System.out.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static Store store() {
        return Store.get();
    }

    /** The user as the app sees it (no password). */
    static JSONObject publicUser(JSONObject user) {
        return Reply.without(user, "pwd");
    }

    private static JSONObject loginReply(JSONObject user, String token, Server.Req r) {
        JSONObject reply = Reply.ok();
        reply.put("default", user.getString("pwd").equals(store().data.getString("defaultPassword")));
        reply.put("ip", r.ip);
        JSONObject shown = publicUser(user);
        shown.putAll(authNumbers(user));
        if (token != null) {
            shown.put("token", token);
        }
        reply.put("user", shown);
        return reply;
    }

    private static JSONObject checkCredentials(Server.Req r) {
        JSONObject user = store().userByLogin(r.str("user"));
        if (user == null || !user.getString("pwd").equals(r.str("pwd"))) {
            return null;
        }
        return user;
    }

    static void register() {
        Server.open("login", r -> {
            if (!r.params.containsKey("user")) {
                // auto-login with the saved session token alone
                if (r.user == null) {
                    return Reply.fail(10000, "登录已失效，请重新登录");
                }
                return loginReply(r.user, r.params.get("token"), r);
            }
            JSONObject user = checkCredentials(r);
            if (user == null) {
                return Reply.fail(1, "用户名或密码错误");
            }
            if ("left".equals(user.getString("status"))) {
                return Reply.fail(2, "该账号已离职");
            }
            return loginReply(user, null, r);
        });
        Server.open("loginWithCheckCode", r -> {
            JSONObject user = checkCredentials(r);
            if (user == null) {
                return Reply.fail(1, "用户名或密码错误");
            }
            if (!user.getString("telphone").equals(r.str("phone"))
                    || !store().useSmsCode(r.str("phone"), "1", r.str("smsCode"))) {
                return Reply.fail(3, "验证码错误");
            }
            return loginReply(user, store().newToken(user), r);
        });
        Server.route("logout", r -> {
            store().sessions.remove(r.params.get("token"));
            return Reply.ok("");
        });
        Server.open("sendSms", r -> {
            String phone = r.str("phone");
            String type = r.str("type");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail(1, "手机号格式不正确");
            }
            if (("1".equals(type) || "2".equals(type)) && store().find("users", "telphone", phone) == null) {
                return Reply.fail(1, "该手机号未注册");
            }
            String code = store().newSmsCode(phone, type);
            System.out.println("SMS to " + phone + " type " + type + ": " + code);
            return Reply.ok("");
        });
        Server.route("checkSms", r -> store().useSmsCode(r.str("phone"), r.str("type"), r.str("code"))
                ? Reply.ok("") : Reply.fail(3, "验证码错误"));
        Server.open("findPassword", r -> {
            JSONObject user = store().find("users", "telphone", r.str("phone"));
            if (user == null) {
                return Reply.fail(1, "该手机号未注册");
            }
            if (!store().useSmsCode(r.str("phone"), "2", r.str("code"))) {
                return Reply.fail(3, "验证码错误");
            }
            user.put("pwd", r.str("newPwd"));
            return Reply.ok("");
        });
        Server.route("modifyPassword", r -> {
            if (!r.user.getString("pwd").equals(r.str("oldPwd"))) {
                return Reply.fail(1, "原密码错误");
            }
            r.user.put("pwd", r.str("newPwd"));
            return Reply.ok("");
        });
        Server.open("checkVersion", r -> {
            JSONObject app = store().data.getJSONObject("appVersion");
            JSONObject reply = Reply.ok(app);
            reply.put("needupdate", compareVersions(r.str("appVersion"), app.getString("version")) < 0 ? "1" : "0");
            return reply;
        });
        Server.route("getBankcard", r -> {
            JSONObject reply = Reply.ok();
            JSONObject card = r.user.getJSONObject("bankcard");
            if (card == null) {
                reply.put("status", "3");
                reply.put("card_no", "");
            } else {
                reply.put("status", card.getString("status"));
                reply.put("card_no", card.getString("card_no"));
                reply.put("msg", "2".equals(card.getString("status")) ? "银行卡绑定处理中" : "");
            }
            return reply;
        });
        Server.route("modifyBankUsercard", r -> {
            String cardNo = r.str("cardNo").replace(" ", "");
            if (!cardNo.matches("\\d{12,19}")) {
                return Reply.fail(1, "银行卡号不正确");
            }
            // The card stays "in process" until the payment channel confirms it, which this
            // stand-in never does (no payment is made here).
            JSONObject card = new JSONObject(true);
            card.put("card_no", cardNo.substring(cardNo.length() - 4));
            card.put("status", "2");
            r.user.put("bankcard", card);
            JSONObject payInfo = new JSONObject(true);
            payInfo.put("no_order", store().newId("BK"));
            payInfo.put("user_id", r.user.getString("userid"));
            payInfo.put("acct_name", r.user.getString("realname"));
            payInfo.put("id_no", r.user.getString("usercard"));
            payInfo.put("card_no", cardNo);
            payInfo.put("device_id", r.str("deviceId"));
            payInfo.put("dt_order", Store.now());
            return Reply.ok(payInfo.toJSONString());
        });
        Server.route("modifyFamilyAddr", r -> {
            r.user.put("familyaddr", r.str("address"));
            return Reply.ok("");
        });

        // home, notices, tasks
        Server.route("getAuthNumbers", r -> Reply.ok(authNumbers(r.user)));
        Server.route("getNoticeNewest", r -> {
            List<JSONObject> notices = notices(r.user, 0);
            return notices.isEmpty() ? Reply.ok(null) : Reply.ok(notices.get(0));
        });
        Server.route("getHomeAd", r -> Reply.ok(store().data.getJSONObject("homeAd")));
        Server.route("getCenterHelp", r -> Reply.ok(store().data.getJSONObject("help")));
        Server.route("getNoticeList", r -> Reply.ok(notices(r.user, r.num("type", 0))));
        Server.route("getNoticeDetail", r -> {
            JSONObject notice = store().find("notices", "id", r.str("id"));
            if (notice == null) {
                return Reply.fail(1, "该消息不存在");
            }
            JSONArray readBy = notice.getJSONArray("readBy");
            if (!readBy.contains(r.user.getString("userid"))) {
                readBy.add(r.user.getString("userid"));
            }
            return Reply.ok(shownNotice(notice, r.user));
        });
        Server.route("getTaskList", r -> {
            boolean received = "unRec".equals(r.str("type"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject task : store().list("tasks").toJavaList(JSONObject.class)) {
                JSONObject shown = shownTask(task, r.user);
                if (received != "view".equals(shown.getString("result"))) {
                    rows.add(Reply.pick(shown, "id", "taskTitle", "result", "endTime"));
                }
            }
            return Reply.ok(Reply.pageList(rows, r.num("page", 1), 10));
        });
        Server.route("getTaskDetails", r -> {
            JSONObject task = store().find("tasks", "id", r.str("taskId"));
            return task == null ? Reply.fail(1, "该任务已删除") : Reply.ok(shownTask(task, r.user));
        });
        Server.route("receiveTask", r -> {
            JSONObject task = store().find("tasks", "id", r.str("taskId"));
            if (task == null) {
                return Reply.fail(1, "该任务已删除");
            }
            JSONObject receivers = task.getJSONObject("receivers");
            if (receivers.containsKey(r.user.getString("userid"))) {
                return Reply.fail(1, "任务已领取");
            }
            if (task.getString("endTime").compareTo(Store.now()) < 0) {
                return Reply.fail(1, "任务已结束");
            }
            JSONObject mine = new JSONObject(true);
            mine.put("receiveTime", Store.now());
            mine.put("result", "start");
            receivers.put(r.user.getString("userid"), mine);
            return Reply.ok("");
        });

        // area picker
        Server.route("getProvinces", r -> Reply.ok(store().list("provinces")));
        Server.route("getCitys", r -> Reply.ok(Reply.array(store().where("cities",
                c -> r.str("proid").equals(c.getString("proid"))))));
        Server.route("getSchools", r -> Reply.ok(Reply.array(store().where("schools",
                s -> r.str("cityid").equals(s.getString("cityid"))))));

        // image upload (ImgHttpRequest): multipart "Filedata" + "filename"; ApiResult reply
        Server.open("uploadImg", r -> {
            byte[] image = r.files.get("Filedata");
            JSONObject reply = new JSONObject(true);
            if (image == null || image.length == 0) {
                reply.put("code", 1);
                reply.put("success", false);
                reply.put("error", "没有收到图片");
                return reply;
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".png";
            store().images.put(name, image);
            reply.put("code", Reply.OK);
            reply.put("success", true);
            reply.put("error", "");
            reply.put("response", r.base() + "img/" + name);
            return reply;
        });
    }

    /** Home counters: approved face-signs, finished bills, rejected face-signs of the user. */
    static JSONObject authNumbers(JSONObject user) {
        String me = user.getString("userid");
        JSONObject nums = new JSONObject(true);
        nums.put("signsuccnum", store().where("customers", c -> me.equals(c.getString("ownerid"))
                && c.getIntValue("authstatus") == 2).size());
        nums.put("billfinishnum", store().where("bills", b -> me.equals(b.getString("userid"))
                && b.getIntValue("status") == 1).size());
        nums.put("authfailnum", store().where("customers", c -> me.equals(c.getString("ownerid"))
                && c.getIntValue("authstatus") == 3).size());
        return nums;
    }

    /** Notices of a type (0 = all), newest first, with this user's read flag. */
    private static List<JSONObject> notices(JSONObject user, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : store().where("notices", n -> type == 0 || n.getIntValue("type") == type)) {
            out.add(shownNotice(n, user));
        }
        out.sort(Comparator.comparing((JSONObject n) -> n.getString("publishtime")).reversed());
        return out;
    }

    private static JSONObject shownNotice(JSONObject notice, JSONObject user) {
        JSONObject shown = Reply.without(notice, "readBy");
        shown.put("isread", notice.getJSONArray("readBy").contains(user.getString("userid")) ? 1 : 0);
        return shown;
    }

    /** A task with this user's result ("view" until received) and receive time. */
    private static JSONObject shownTask(JSONObject task, JSONObject user) {
        JSONObject shown = Reply.without(task, "receivers");
        JSONObject mine = task.getJSONObject("receivers").getJSONObject(user.getString("userid"));
        shown.put("result", mine == null ? "view" : mine.getString("result"));
        shown.put("receiveTime", mine == null ? "" : mine.getString("receiveTime"));
        return shown;
    }

    /** Compares dotted version texts numerically ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
