/*
 * Replacement of the app's server, which can't be had here: business statistics, subsidy,
 * commission and salary paths, all computed from data.json "registrations" (real-name sign-ups by
 * recommender), "customers" (face-signs), "bills", "subsidies", "salaryOrders", "floats" and
 * "salaries" of the logged-in user or the member asked for. Money is in thousandths (long).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BusinessRoutes {

    private BusinessRoutes() {
    }

    private static final int ROWS = 20;

    static Store store() {
        return Store.get();
    }

    /** "yyyy-MM" of a month given as "yyyy年MM月", "yyyy-MM[-dd]" or Date.toString(); "" when none. */
    static String month(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text);
            return new SimpleDateFormat("yyyy-MM").format(date);
        } catch (ParseException e) {
            Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})").matcher(text);
            return m.find() ? String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : "";
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static boolean inMonth(String date, String month) {
        return month.isEmpty() || (date != null && date.startsWith(month));
    }

    private static String userid(Server.Req r, String key) {
        return r.str(key).isEmpty() ? r.user.getString("userid") : r.str(key);
    }

    private static String name(String userid) {
        JSONObject u = store().user(userid);
        return u == null ? "" : u.getString("realname");
    }

    /** The user and everyone under it. */
    private static List<String> withTeam(String userid) {
        List<String> ids = new ArrayList<>();
        ids.add(userid);
        ids.addAll(store().teamOf(userid));
        return ids;
    }

    private static List<JSONObject> registrations(List<String> by, String from, String to) {
        List<JSONObject> rows = store().where("registrations", g -> by.contains(g.getString("userid"))
                && Store.inRange(g.getString("createtime"), from, to));
        rows.sort(Comparator.comparing((JSONObject g) -> g.getString("createtime")).reversed());
        return rows;
    }

    private static List<JSONObject> faceSigns(List<String> by, String from, String to) {
        return store().where("customers", c -> c.getString("mqrid") != null && by.contains(c.getString("mqrid")) && c.getString("mqtime") != null
                && Store.inRange(c.getString("mqtime"), from, to));
    }

    private static List<JSONObject> bills(List<String> by, int type, String from, String to) {
        return store().where("bills", b -> by.contains(b.getString("userid")) && (type == 0 || b.getIntValue("type") == type)
                && Store.inRange(b.getString("dateStr"), from, to));
    }

    private static long sum(List<JSONObject> items, String key) {
        long total = 0;
        for (JSONObject item : items) {
            total += item.getLongValue(key);
        }
        return total;
    }

    /** Status shown by the face-sign statistics: 1 approved, 2 closed, 3 in review, 5 rejected; other codes as they are. */
    private static int statisticsStatus(int authstatus) {
        return authstatus == 2 ? 1 : authstatus == 5 ? 2 : authstatus == 3 ? 5 : authstatus == 1 || authstatus == 4 ? 3 : authstatus;
    }

    private static List<JSONObject> subsidies(String kind, List<String> uids, String month) {
        List<JSONObject> rows = store().where("subsidies", s -> kind.equals(s.getString("kind"))
                && uids.contains(s.getString("uid")) && inMonth(s.getString("checkTime"), month));
        rows.sort(Comparator.comparing((JSONObject s) -> s.getString("checkTime")).reversed());
        return rows;
    }

    private static long successes(List<JSONObject> rows) {
        return rows.stream().filter(s -> "通过".equals(s.getString("authState"))).count();
    }

    /** Subsidy summary (self-credit "self" or face-sign "auth") of selectId and its members. */
    private static JSONObject subsidyHome(Server.Req r, String kind) {
        String month = month(r.str("date"));
        String selected = userid(r, "selectId");
        List<JSONObject> all = subsidies(kind, withTeam(selected), month);
        List<JSONObject> own = subsidies(kind, List.of(selected), month);
        JSONObject home = new JSONObject(true);
        home.put("username", name(selected));
        home.put("title", name(selected) + " " + (month.isEmpty() ? "全部" : month));
        home.put("date", month);
        home.put("recommendCount", String.valueOf(all.size()));
        home.put("totalCount", String.valueOf(all.size()));
        home.put("totalSuccessCount", String.valueOf(successes(all)));
        home.put("selectTotalCount", String.valueOf(own.size()));
        home.put("selectTotalSuccessCount", String.valueOf(successes(own)));
        JSONArray down = new JSONArray();
        for (JSONObject member : TeamRoutes.direct(store().user(selected))) {
            List<JSONObject> theirs = subsidies(kind, withTeam(member.getString("userid")), month);
            JSONObject lower = new JSONObject(true);
            lower.put("uid", member.getString("userid"));
            lower.put("username", member.getString("realname"));
            lower.put("recommendCount", String.valueOf(theirs.size()));
            lower.put("authCount", String.valueOf(theirs.size()));
            lower.put("successCount", String.valueOf(successes(theirs)));
            lower.put("orderCount", String.valueOf(store().where("salaryOrders",
                    o -> withTeam(member.getString("userid")).contains(o.getString("userid"))
                            && inMonth(o.getString("orderTime"), month)).size()));
            down.add(lower);
        }
        home.put("downList", down);
        home.put("list", own);
        return Reply.ok(home);
    }

    private static JSONObject subsidyList(Server.Req r, String kind) {
        String month = month(r.str("date"));
        List<JSONObject> rows = subsidies(kind, withTeam(userid(r, "uid")), month);
        JSONObject detail = new JSONObject(true);
        detail.put("username", name(userid(r, "uid")));
        detail.put("date", month);
        detail.put("recommendCount", String.valueOf(rows.size()));
        detail.put("totalCount", String.valueOf(rows.size()));
        detail.put("totalSuccessCount", String.valueOf(successes(rows)));
        detail.put("list", Reply.pageList(rows, r.num("page", 1), ROWS));
        return Reply.ok(detail);
    }

    /** Commission orders of the users for a type like "order_none" / "cash_already" in a month. */
    private static List<JSONObject> salaryOrders(List<String> uids, String type, String month) {
        String[] parts = type.split("_");
        List<JSONObject> rows = store().where("salaryOrders", o -> uids.contains(o.getString("userid"))
                && inMonth(o.getString("orderTime"), month)
                && (parts[0].isEmpty() || parts[0].equals(o.getString("category")))
                && (parts.length < 2 || o.getBooleanValue("authState") == "already".equals(parts[1])));
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("orderTime")).reversed());
        return rows;
    }

    private static List<JSONObject> shownOrders(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            out.add(Reply.without(o, "userid", "category"));
        }
        return out;
    }

    /** The salary record of a user for a month ("" = the latest one). */
    private static JSONObject salary(String userid, String month) {
        List<JSONObject> rows = store().where("salaries", s -> userid.equals(s.getString("userid"))
                && inMonth(s.getString("month"), month));
        rows.sort(Comparator.comparing((JSONObject s) -> s.getString("month")).reversed());
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<JSONObject> floats(String userid, String month) {
        List<JSONObject> rows = store().where("floats", f -> userid.equals(f.getString("userid"))
                && inMonth(f.getString("createTime"), month));
        rows.sort(Comparator.comparing((JSONObject f) -> f.getString("createTime")).reversed());
        return rows;
    }

    private static List<JSONObject> refunds(String userid, String month) {
        List<JSONObject> rows = store().where("salaryOrders", o -> userid.equals(o.getString("userid"))
                && o.getString("refund") != null && !o.getString("refund").isEmpty() && inMonth(o.getString("orderTime"), month));
        return shownOrders(rows);
    }

    static void register() {
        Server.route("getBusiStatistics", r -> {
            List<String> me = List.of(r.user.getString("userid"));
            String yesterday = day(-1);
            String monthStart = Store.today().substring(0, 8) + "01";
            String today = Store.today();
            JSONObject stats = new JSONObject(true);
            stats.put("yesterday_register_num", String.valueOf(registrations(me, yesterday, yesterday).size()));
            stats.put("month_register_num", String.valueOf(registrations(me, monthStart, today).size()));
            stats.put("yesterday_mianqian_num", String.valueOf(faceSigns(me, yesterday, yesterday).size()));
            stats.put("month_mianqian_num", String.valueOf(faceSigns(me, monthStart, today).size()));
            List<JSONObject> y = bills(me, 1, yesterday, yesterday);
            List<JSONObject> m = bills(me, 1, monthStart, today);
            stats.put("yesterday_order_num", String.valueOf(y.size()));
            stats.put("month_order_num", String.valueOf(m.size()));
            stats.put("yesterday_order_amt", sum(y, "money"));
            stats.put("month_order_amt", sum(m, "money"));
            stats.put("yesterday_order_recommend_amt", sum(y, "commission_money"));
            stats.put("month_order_recommend_amt", sum(m, "commission_money"));
            return Reply.ok(stats);
        });
        Server.route("getBusiRegisterlist", r -> {
            List<JSONObject> rows = registrations(List.of(r.user.getString("userid")), r.str("from"), r.str("to"));
            JSONObject reply = Reply.ok();
            reply.put("reg_num", rows.size());
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject g : rows) {
                shown.add(Reply.pick(g, "phonenumber", "createtime"));
            }
            return Reply.grid(reply, shown, r.num("page", 1), ROWS);
        });
        Server.route("getBusiMianqlist", r -> {
            List<JSONObject> rows = faceSigns(List.of(r.user.getString("userid")), r.str("from"), r.str("to"));
            JSONObject reply = Reply.ok();
            reply.put("mianqian_num", rows.size());
            reply.put("mianqian_pass_numm", rows.stream().filter(c -> c.getIntValue("authstatus") == 2).count());
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject c : rows) {
                JSONObject item = Reply.pick(c, "username", "phonenumber");
                item.put("dateStr", c.getString("mqtime"));
                item.put("authstatus", statisticsStatus(c.getIntValue("authstatus")));
                shown.add(item);
            }
            shown.sort(Comparator.comparing((JSONObject c) -> c.getString("dateStr")).reversed());
            return Reply.grid(reply, shown, r.num("page", 1), ROWS);
        });
        // Agents (role 3): their own sign-ups. Managers: one row per member (and one for
        // themselves, isself) with the member's team sign-up count. Rows carry both the Recommend
        // and the BusinessRegister fields, as the app reads this path both ways.
        Server.route("getRegisterDetails", r -> {
            String target = userid(r, "userid");
            JSONObject who = store().user(target);
            String from = r.str("from");
            String to = r.str("to");
            List<JSONObject> rows = new ArrayList<>();
            int count;
            if (who == null || "3".equals(who.getString("role"))) {
                List<JSONObject> regs = registrations(List.of(target), from, to);
                for (JSONObject g : regs) {
                    JSONObject row = Reply.pick(g, "phonenumber", "createtime", "realname");
                    row.put("userid", target);
                    row.put("role", "3");
                    row.put("realnum", "1");
                    row.put("isself", true);
                    rows.add(row);
                }
                count = regs.size();
            } else {
                List<JSONObject> people = new ArrayList<>();
                people.add(who);
                people.addAll(TeamRoutes.direct(who));
                count = 0;
                for (JSONObject p : people) {
                    boolean self = p == who;
                    int n = registrations(self ? List.of(target) : withTeam(p.getString("userid")), from, to).size();
                    count += n;
                    JSONObject row = Reply.pick(p, "userid", "realname", "telphone");
                    row.put("role", p.getString("role"));
                    row.put("realnum", String.valueOf(n));
                    row.put("isself", self);
                    row.put("phonenumber", p.getString("telphone"));
                    row.put("createtime", p.getString("jointime"));
                    rows.add(row);
                }
            }
            JSONObject reply = Reply.ok();
            reply.put("count", count);
            reply.put("reg_num", count);
            return Reply.grid(reply, rows, r.num("page", 1), ROWS);
        });
        Server.route("getBillStatistics", r -> {
            List<JSONObject> rows = bills(List.of(r.user.getString("userid")), r.num("type", 1), r.str("start"), r.str("end"));
            rows.sort(Comparator.comparing((JSONObject b) -> b.getString("dateStr")).reversed());
            JSONObject reply = Reply.ok();
            // The header above the three tabs: the range's totals of 订单 (count), 账单 and 取点花
            // (amounts), the same whichever tab asks, as every tab's reply fills it.
            List<String> me = List.of(r.user.getString("userid"));
            reply.put("orders_num", String.valueOf(bills(me, 1, r.str("start"), r.str("end")).size()));
            reply.put("total_money", sum(bills(me, 2, r.str("start"), r.str("end")), "money"));
            reply.put("total_commission", sum(bills(me, 3, r.str("start"), r.str("end")), "money"));
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject b : rows) {
                JSONObject item = Reply.without(b, "userid", "type", "id");
                item.put("isauth", "y".equals(b.getString("isauth")));
                shown.add(item);
            }
            return Reply.grid(reply, shown, r.num("page", 1), ROWS);
        });
        Server.route("getXinZiHome", r -> {
            // No date: the month just closed, the one before today. The app's month chooser shows
            // the month before currentTime, so currentTime is today.
            String me = r.user.getString("userid");
            String asked = r.str("date").isEmpty() ? day(-Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) : r.str("date");
            JSONObject record = salary(me, month(asked));
            if (record == null) {
                return Reply.fail(1, "该月暂无薪资记录");
            }
            String month = record.getString("month");
            JSONObject home = Reply.without(record, "userid", "month");
            home.put("currentTime", Store.today());
            List<JSONObject> floats = floats(me, month);
            List<JSONObject> refunds = refunds(me, month);
            List<JSONObject> shownFloats = new ArrayList<>();
            for (JSONObject f : floats) {
                shownFloats.add(Reply.without(f, "userid"));
            }
            home.put("salaryList", shownFloats);
            home.put("totalFloat", sum(floats, "changeValue"));
            home.put("refundList", refunds);
            home.put("totalRefund", sum(refunds, "instalmentMoney"));
            return Reply.ok(home);
        });
        Server.route("getSelfCreditHome", r -> subsidyHome(r, "self"));
        Server.route("getAuthHome", r -> subsidyHome(r, "auth"));
        Server.route("getSelfCreditList", r -> subsidyList(r, "self"));
        Server.route("getAuthList", r -> subsidyList(r, "auth"));
        Server.route("getAuthOrderHome", r -> {
            String month = month(r.str("date"));
            String selected = userid(r, "selectId");
            List<JSONObject> rows = salaryOrders(withTeam(selected), r.str("type"), month);
            JSONObject home = new JSONObject(true);
            home.put("username", name(selected));
            home.put("title", name(selected) + " " + month);
            home.put("date", month);
            home.put("orderCount", String.valueOf(rows.size()));
            home.put("totalCount", String.valueOf(rows.size()));
            home.put("totalPrice", sum(rows, "instalmentMoney"));
            home.put("totalFeat", sum(rows, "feat"));
            JSONArray down = new JSONArray();
            for (JSONObject member : TeamRoutes.direct(store().user(selected))) {
                List<JSONObject> theirs = salaryOrders(withTeam(member.getString("userid")), r.str("type"), month);
                JSONObject lower = new JSONObject(true);
                lower.put("uid", member.getString("userid"));
                lower.put("username", member.getString("realname"));
                lower.put("orderCount", String.valueOf(theirs.size()));
                down.add(lower);
            }
            home.put("downList", down);
            home.put("list", shownOrders(salaryOrders(List.of(selected), r.str("type"), month)));
            return Reply.ok(home);
        });
        Server.route("getAuthOrderList", r -> {
            String month = month(r.str("date"));
            List<JSONObject> rows = salaryOrders(withTeam(userid(r, "userid")), r.str("type"), month);
            JSONObject detail = new JSONObject(true);
            detail.put("username", name(userid(r, "userid")));
            detail.put("date", month);
            detail.put("orderCount", String.valueOf(rows.size()));
            detail.put("totalPrice", sum(rows, "instalmentMoney"));
            detail.put("totalFeat", sum(rows, "feat"));
            detail.put("list", Reply.pageList(shownOrders(rows), r.num("page", 1), ROWS));
            return Reply.ok(detail);
        });
        Server.route("getSalaryFloatList", r -> {
            List<JSONObject> rows = floats(r.user.getString("userid"), month(r.str("month")));
            JSONObject list = new JSONObject(true);
            list.put("date", month(r.str("month")));
            list.put("totalFloat", sum(rows, "changeValue"));
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject f : rows) {
                shown.add(Reply.without(f, "userid"));
            }
            list.put("list", Reply.pageList(shown, r.num("page", 1), ROWS));
            return Reply.ok(list);
        });
        Server.route("getOrderRefundList", r -> {
            List<JSONObject> rows = refunds(r.user.getString("userid"), month(r.str("month")));
            JSONObject list = new JSONObject(true);
            list.put("date", month(r.str("month")));
            list.put("totalRefund", sum(rows, "instalmentMoney"));
            list.put("list", Reply.pageList(rows, r.num("page", 1), ROWS));
            return Reply.ok(list);
        });
        Server.route("getSalaryFloatDetail", r -> {
            JSONObject f = store().find("floats", "id", r.str("floatId"));
            return f == null || !r.user.getString("userid").equals(f.getString("userid"))
                    ? Reply.fail(1, "该记录不存在") : Reply.ok(Reply.without(f, "userid"));
        });
    }
}
