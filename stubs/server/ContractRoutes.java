/*
 * Replacement of the app's server, which can't be had here: contract paths. A contract
 * (data.json "contracts") has a holder and a state: "unhanded" (in the holder's not-handed-in
 * list), "returning" (handed up: in the list awaiting recovery of the holder's superior, who
 * accepts it and becomes its holder) or "buqian" (in the holder's re-sign list).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class ContractRoutes {

    private ContractRoutes() {
    }

    private static final int ROWS = 20;
    private static final String[] ROW = {"id", "schoolCode", "schoolName", "userName", "contractNo", "logisticsStatus",
            "authName", "auditPassTime", "authPassTime", "buqianOperId", "buqianOperName", "buqianReason", "buqianStatus"};
    private static final String[] INFO = {"realName", "userId", "telephone", "qq", "schoolName", "hostel", "identifyCard",
            "relationTypeName", "relationTelephone", "otherRelationName", "otherRelationTypeName", "otherRelationTelephone",
            "authPassTime", "buqianReasonName", "srcContractNo", "srcContractPhoto", "srcContractHandPhoto"};

    static Store store() {
        return Store.get();
    }

    /** True when the contract is in the "awaiting recovery" list of this user. */
    private static boolean returningTo(JSONObject contract, JSONObject user) {
        JSONObject holder = store().user(contract.getString("holder"));
        return "returning".equals(contract.getString("state")) && holder != null
                && user.getString("userid").equals(holder.getString("upuserid"));
    }

    private static JSONObject page(Server.Req r, List<JSONObject> found) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : found) {
            rows.add(Reply.pick(c, ROW));
        }
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("schoolCode")));
        return Reply.ok(Reply.grid(new JSONObject(true), rows, r.num("page", 1), ROWS));
    }

    private static List<JSONObject> held(Server.Req r, String state) {
        return store().where("contracts", c -> state.equals(c.getString("state"))
                && r.user.getString("userid").equals(c.getString("holder")));
    }

    static void register() {
        Server.route("getDaiShangjiaoTaskList", r -> page(r, held(r, "unhanded")));
        Server.route("getDaiHuiShouTaskList", r -> page(r, store().where("contracts", c -> returningTo(c, r.user))));
        Server.route("getDaiBuqianList", r -> page(r, held(r, "buqian")));
        Server.route("acceptContract", r -> {
            List<String> numbers = Arrays.asList(r.str("contractNos").split(","));
            List<JSONObject> found = store().where("contracts", c -> numbers.contains(c.getString("contractNo"))
                    && returningTo(c, r.user));
            if (found.isEmpty()) {
                return Reply.fail(1, "没有可接收的合同");
            }
            for (JSONObject c : found) {
                c.put("holder", r.user.getString("userid"));
                c.put("state", "unhanded");
                c.put("logisticsStatus", "已接收");
            }
            return Reply.ok("已接收" + found.size() + "份合同");
        });
        Server.route("getBuqianInfo", r -> {
            JSONObject c = store().find("contracts", "id", r.str("taskId"));
            return c == null || !"buqian".equals(c.getString("state")) ? Reply.fail(1, "该补签任务不存在")
                    : Reply.ok(Reply.pick(c, INFO));
        });
        Server.route("postBuqianInfo", r -> {
            JSONObject c = store().find("contracts", "id", r.str("taskId"));
            if (c == null || !"buqian".equals(c.getString("state"))) {
                return Reply.fail(1, "该补签任务不存在");
            }
            if (r.str("contractCode").isEmpty()) {
                return Reply.fail(1, "请输入合同编号");
            }
            c.put("srcContractNo", c.getString("contractNo"));
            c.put("contractNo", r.str("contractCode"));
            c.put("idFrontUrl", r.str("idFrontUrl"));
            c.put("idBackUrl", r.str("idBackUrl"));
            c.put("buqianStatus", "已补签");
            c.put("buqianTime", Store.now());
            c.put("state", "unhanded");
            return Reply.ok("");
        });
        // sent by the app without a callback: hands the contract to another person to re-sign
        // (the numbers of several contracts come comma-joined)
        Server.route("buqianContract", r -> {
            List<String> numbers = Arrays.asList(r.str("contractNo").split(","));
            List<JSONObject> found = store().where("contracts", c -> numbers.contains(c.getString("contractNo")));
            JSONObject person = store().user(r.str("userId"));
            if (found.isEmpty() || person == null) {
                return Reply.fail(1, "合同或人员不存在");
            }
            for (JSONObject c : found) {
                c.put("holder", person.getString("userid"));
                c.put("state", "buqian");
                c.put("buqianOperId", r.user.getString("userid"));
                c.put("buqianOperName", r.user.getString("realname"));
                c.put("contractType", r.str("contractType"));
            }
            return Reply.ok("");
        });
    }
}
