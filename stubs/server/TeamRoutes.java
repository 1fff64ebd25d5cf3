/*
 * Replacement of the app's server, which can't be had here: team paths. The team is the tree of
 * data.json "users": a district manager (role 1, owning districts "dxcs" and their schools) ->
 * campus managers (role 2, upregionalid = the manager's positionid, schoolids) -> agents (role 3).
 * A member who left has status "left" and drops out of every team list.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static Store store() {
        return Store.get();
    }

    private static boolean working(JSONObject user) {
        return !"left".equals(user.getString("status"));
    }

    private static JSONObject up(JSONObject user) {
        JSONObject up = store().user(user.getString("upuserid"));
        return up != null ? up : new JSONObject();
    }

    /** Schools of a user: its own schoolids, or those of its districts. */
    private static JSONArray schoolsOf(JSONObject user) {
        JSONArray out = new JSONArray();
        JSONArray ids = user.getJSONArray("schoolids");
        JSONArray dxcs = user.getJSONArray("dxcids");
        for (JSONObject s : store().where("schools", s -> (ids != null && ids.contains(s.getString("schoolid")))
                || (dxcs != null && dxcs.contains(s.getString("dxcid"))))) {
            out.add(Reply.pick(s, "schoolid", "name", "schoolname", "dxcid"));
        }
        return out;
    }

    private static String schoolName(JSONObject user) {
        JSONArray schools = schoolsOf(user);
        return schools.isEmpty() ? "" : schools.getJSONObject(0).getString("schoolname");
    }

    /** Profile of a member with its superior's name and phone. */
    private static JSONObject profile(JSONObject user) {
        JSONObject shown = Reply.without(user, "pwd", "bankcard", "mianqianApply");
        shown.put("regionalid", user.getString("positionid"));
        // the app reads status as a number (Aichren.status): 1 working, 0 left
        shown.put("status", working(user) ? 1 : 0);
        shown.put("role", user.getString("role"));
        shown.put("upname", up(user).getString("realname"));
        shown.put("uptelphone", up(user).getString("telphone"));
        shown.put("schoolname", schoolName(user));
        JSONArray schools = schoolsOf(user);
        shown.put("schoolid", schools.isEmpty() ? "" : schools.getJSONObject(0).getString("schoolid"));
        return shown;
    }

    private static List<JSONObject> members(String role, String upregionalid) {
        return store().where("users", u -> role.equals(u.getString("role")) && working(u)
                && upregionalid.equals(u.getString("upregionalid")));
    }

    static void register() {
        Server.route("getDxcs", r -> {
            JSONObject me = r.user;
            JSONObject info = profile(me);
            // TeamDxcsInfo and XyjlDetail hold upregionalid as a number, which these ids are not
            info.remove("upregionalid");
            JSONArray dxcs = new JSONArray();
            for (JSONObject d : store().where("dxcs", d -> me.getString("userid").equals(d.getString("userid")))) {
                dxcs.add(Reply.pick(d, "dxcid", "name", "areaid"));
            }
            List<JSONObject> managers = members("2", me.getString("positionid"));
            int agents = 0;
            for (JSONObject m : managers) {
                agents += members("3", m.getString("positionid")).size();
            }
            agents += members("3", me.getString("positionid")).size();
            info.put("dxcs", dxcs);
            info.put("dxcNum", dxcs.size());
            info.put("schoolNum", schoolsOf(me).size());
            info.put("xyregionalNum", managers.size());
            info.put("acrNum", agents);
            return Reply.ok(info);
        });
        Server.route("getSchoolsByDxc", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : store().where("schools", s -> r.str("dxcid").equals(s.getString("dxcid")))) {
                out.add(Reply.pick(s, "schoolid", "name", "schoolname", "dxcid"));
            }
            return Reply.ok(out);
        });
        Server.route("getXyjlsBySchool", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : members("2", r.str("regionalid"))) {
                JSONArray ids = u.getJSONArray("schoolids");
                if (ids != null && ids.contains(r.str("schoolid"))) {
                    out.add(Reply.pick(profile(u), "userid", "realname", "regionalid", "telphone", "upregionalid"));
                }
            }
            return Reply.ok(out);
        });
        Server.route("getXyjlInfo", r -> {
            JSONObject u = store().user(r.str("userId"));
            if (u == null) {
                return Reply.fail(1, "该成员不存在");
            }
            JSONObject info = profile(u);
            info.remove("upregionalid");
            return Reply.ok(info);
        });
        Server.route("getXyjlsByRegionalid", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : members("2", r.str("positionid"))) {
                out.add(Reply.pick(profile(u), "userid", "realname", "regionalid", "telphone"));
            }
            return Reply.ok(out);
        });
        Server.route("getOwnSchools", r -> {
            JSONObject u = store().user(r.str("userId"));
            return u == null ? Reply.fail(1, "该成员不存在") : Reply.ok(schoolsOf(u));
        });
        Server.route("getAichrensByXyjl", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : members("3", r.str("regionalid"))) {
                out.add(profile(u));
            }
            return Reply.ok(out);
        });
        Server.route("getAiChrenInfos", r -> {
            JSONObject u = store().user(r.str("userId"));
            if (u == null) {
                return Reply.fail(1, "该成员不存在");
            }
            JSONObject up = up(u);
            JSONObject acr = Reply.pick(u, "userid", "realname", "telphone", "upuserid", "upregionalid", "aliaccount",
                    "usercard", "familyaddr", "sex", "qq");
            acr.put("isMianqian", "yes".equals(u.getString("ismianqian")));
            acr.put("isMianQianCheck", u.containsKey("mianqianApply"));
            acr.put("isAcr", "3".equals(u.getString("role")));
            acr.put("isOnWork", working(u));
            acr.put("status", working(u) ? 1 : 0);
            acr.put("upname", up.getString("realname"));
            acr.put("uptel", up.getString("telphone"));
            acr.put("schoolname", schoolName(u));
            JSONObject rights = new JSONObject(true);
            boolean mine = r.user.getString("userid").equals(u.getString("upuserid"));
            rights.put("canApplyMianqian", mine && working(u) && !"yes".equals(u.getString("ismianqian"))
                    && !u.containsKey("mianqianApply"));
            rights.put("canApplyLeave", mine && working(u));
            JSONObject detail = new JSONObject(true);
            detail.put("txAcrInfoVo", acr);
            detail.put("txRightInfoVo", rights);
            return Reply.ok(detail);
        });
        Server.route("openMqAuthority", r -> {
            JSONObject u = store().user(r.str("userid"));
            if (u == null || !r.user.getString("userid").equals(u.getString("upuserid"))) {
                return Reply.fail(1, "只能为直属成员申请面签权限");
            }
            if (u.containsKey("mianqianApply")) {
                return Reply.fail(1, "面签权限申请审核中");
            }
            JSONObject apply = new JSONObject(true);
            for (String key : new String[]{"schoolId", "holdIdUrl", "idBackUrl", "doorPlateUrl", "roomUrl"}) {
                apply.put(key, r.str(key));
            }
            apply.put("applytime", Store.now());
            apply.put("applyby", r.user.getString("userid"));
            u.put("mianqianApply", apply);
            return Reply.ok("");
        });
        Server.route("userLeave", r -> {
            JSONObject u = store().user(r.str("userId"));
            if (u == null || !working(u)) {
                return Reply.fail(1, "该成员不存在");
            }
            if (!r.user.getString("userid").equals(u.getString("upuserid"))) {
                return Reply.fail(1, "只能办理直属成员的离职");
            }
            u.put("status", "left");
            u.put("leavereason", r.str("reason"));
            u.put("leavetime", Store.now());
            store().sessions.values().removeIf(id -> id.equals(u.getString("userid")));
            return Reply.ok("");
        });
        Server.route("addMember", r -> {
            String card = r.str("usercard").toUpperCase();
            if (store().find("users", "usercard", card) != null || store().find("users", "telphone", r.str("telphone")) != null) {
                return Reply.fail(1, "该用户已是团队成员");
            }
            // type 2 adds an agent under the given campus manager at once; type 1 applies for a campus manager
            // under the adder, which waits for review in "memberApplies"
            boolean agent = "2".equals(r.str("type"));
            String upregionalid = r.str("upregionalid").isEmpty() ? r.user.getString("positionid") : r.str("upregionalid");
            JSONObject up = store().find("users", "positionid", upregionalid);
            JSONObject u = new JSONObject(true);
            String userid = store().newId("");
            u.put("userid", userid);
            u.put("pwd", store().data.getString("defaultPassword"));
            u.put("realname", r.str("realname"));
            u.put("role", agent ? 3 : 2);
            u.put("userposition", agent ? "爱创人" : "校园经理");
            u.put("positionid", "R" + userid);
            u.put("upregionalid", upregionalid);
            u.put("upuserid", up == null ? r.user.getString("userid") : up.getString("userid"));
            u.put("telphone", r.str("telphone"));
            u.put("usercard", card);
            u.put("customerid", r.str("id"));
            u.put("familyaddr", r.str("familyaddr"));
            u.put("telauthpic", r.str("telauthpic"));
            u.put("schoolssone", r.str("schoolssone"));
            u.put("schoolsstwo", r.str("schoolsstwo"));
            u.put("cardotherpic", r.str("cardotherpic"));
            JSONArray schools = new JSONArray();
            if (!r.str("schoolid").isEmpty()) {
                schools.add(r.str("schoolid"));
            }
            u.put("schoolids", schools);
            u.put("isfrozen", "no");
            u.put("ismianqian", "no");
            u.put("status", "work");
            u.put("jointime", Store.today());
            u.put("viewFlag", "false");
            store().list(agent ? "users" : "memberApplies").add(u);
            return Reply.ok();
        });
    }

    static List<JSONObject> direct(JSONObject user) {
        return new ArrayList<>(store().where("users", u -> user.getString("userid").equals(u.getString("upuserid")) && working(u)));
    }
}
