/*
 * Replacement of the app's server, which can't be had here: paths of the screens that had no
 * HttpRequest method (the block "requests of the screens" at the end of HttpRequest), registered
 * through the Server hook.
 *
 * modifyAliAccount     sets the user's "aliaccount".
 * getBindAxdStatus     the user's finance account: data.json user key "axd" {telephone, username,
 *                      usercard}; bindstatus 1 when it is there, else 0.
 * getBuqianPersonList  who may re-sign the given contracts: the user and the team under the user.
 * checkXuexin          top-level "isExist": the customer already has a verified student record
 *                      (put on it by getXuexinLogin).
 * getContractStatistics the user's contract counts per state, as text.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class ScreenRoutes {

    private ScreenRoutes() {
    }

    static Store store() {
        return Store.get();
    }

    static void register() {
        Server.route("modifyAliAccount", r -> {
            String account = r.str("account");
            if (account.isEmpty()) {
                return Reply.fail(1, "请输入支付宝账号");
            }
            r.user.put("aliaccount", account);
            return Reply.ok("");
        });
        Server.route("getBindAxdStatus", r -> {
            JSONObject axd = r.user.getJSONObject("axd");
            JSONObject bind = new JSONObject(true);
            bind.put("bindstatus", axd == null ? 0 : 1);
            if (axd != null) {
                bind.put("telephone", axd.getString("telephone"));
                bind.put("username", axd.getString("username"));
                bind.put("usercard", axd.getString("usercard"));
            }
            return Reply.ok(bind);
        });
        Server.route("getBuqianPersonList", r -> {
            JSONArray persons = new JSONArray();
            persons.add(person(r.user));
            for (String id : store().teamOf(r.user.getString("userid"))) {
                JSONObject u = store().user(id);
                if (u != null) {
                    persons.add(person(u));
                }
            }
            return Reply.ok(persons);
        });
        Server.route("checkXuexin", r -> {
            JSONObject c = store().find("customers", "id", r.str("customerId"));
            if (c == null) {
                return Reply.fail(1, "客户不存在");
            }
            JSONObject reply = Reply.ok();
            reply.put("isExist", c.getJSONObject("xuexin") != null);
            return reply;
        });
        Server.route("getContractStatistics", r -> {
            String me = r.user.getString("userid");
            int unhanded = 0;
            int returning = 0;
            int buqian = 0;
            List<JSONObject> contracts = store().where("contracts", c -> me.equals(c.getString("holder")));
            for (JSONObject c : contracts) {
                String state = c.getString("state");
                if ("unhanded".equals(state)) {
                    unhanded++;
                } else if ("returning".equals(state)) {
                    returning++;
                } else if ("buqian".equals(state)) {
                    buqian++;
                }
            }
            return Reply.ok("未上缴" + unhanded + "份，已上缴待回收" + returning + "份，待补签" + buqian + "份");
        });
    }

    private static JSONObject person(JSONObject user) {
        JSONObject p = new JSONObject(true);
        p.put("userId", user.getString("userid"));
        p.put("userName", user.getString("realname"));
        return p;
    }
}
