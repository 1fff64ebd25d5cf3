package com.ralbetra.aichren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.activity.business.BusinessAichrenRegisterActivity;
import com.ralbetra.aichren.activity.business.BusinessOrderDetailActivity;
import com.ralbetra.aichren.activity.business.BusinessPushMoneyActivity;
import com.ralbetra.aichren.activity.business.BusinessStatisticsActivity;
import com.ralbetra.aichren.activity.business.BusinessStatisticsDetailActivity;
import com.ralbetra.aichren.activity.business.BusinessSubsidyActivity;
import com.ralbetra.aichren.activity.business.BusinessXyjlRegisterActivity;
import com.ralbetra.aichren.activity.business.PushMoneyDetailActivity;
import com.ralbetra.aichren.activity.business.SubsidyDetailActivity;
import com.ralbetra.aichren.model.Recommend;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.RefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 11, business statistics: summary, detail by date range, register lists, push money, subsidies, order tabs. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobTest {
    /**
     * Every test gets a fresh server, so rows one test adds to the store do not reach the next.
     */
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /** The row view the list's adapter makes for a position, as the list shows it. */
    private static View row(ListView list, int position) {
        // A null convertView builds a fresh row; the tests below pass an old row instead to check
        // rebinding.
        return list.getAdapter().getView(position, null, list);
    }

    /** Scrolls the list to its last row, where it comes to rest: its refresh layout then loads the next page, whose reply this waits for. */
    private static void scrollToEnd(Activity a, int refreshLayout, ListView list) throws Exception {
        // Puts the last row on screen, and the wait lets the list lay out before the scroll state
        // is reported by hand.
        list.setSelection(list.getAdapter().getCount() - 1);
        TestSupport.waitFor(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
        ThreadPoolExecutor calls = TestSupport.calls();
        // Counted before idle is reported, so the wait below is for the call that this scroll
        // starts.
        long done = calls.getCompletedTaskCount();
        ((RefreshLayout) a.findViewById(refreshLayout)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> calls.getCompletedTaskCount() > done);
    }

    /** Pulls the refresh layout down from the top of its list, as a finger does, and waits for the reply. */
    private static void pull(Activity a, int refreshLayout) throws Exception {
        View refresh = a.findViewById(refreshLayout);
        TestSupport.pull(refresh);
        // Checked at once, so the pull must have started a refresh and not only moved the view.
        assertTrue(((RefreshLayout) refresh).isRefreshing());
        TestSupport.waitFor(() -> !((RefreshLayout) refresh).isRefreshing());
    }

    /** Shows the day before yesterday too (20 sign-ups of 10005, a full page), then asks for the page after it. */
    private static void pagePastTheSignUpsOf10005(Activity detail) throws Exception {
        ListView list = (ListView) detail.findViewById(R.id.realname_list);
        // Waiting for the first reply keeps it from landing after the click and overwriting the
        // wider range.
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.range_label).equals("0"));
        detail.findViewById(R.id.prev_month).performClick();
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.range_label).equals("20"));
        // A full page of 20 is what lets the list ask for another page.
        assertEquals(20, list.getAdapter().getCount());
        // the next page is empty: the rows shown stay, and no empty view comes over them
        scrollToEnd(detail, R.id.refresh_layout, list);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals(View.GONE, ((BaseActivity) detail).noDataLayout.getVisibility());
    }

    @Test
    public void registrationsPagedPastTheLastPageStayShown() throws Exception {
        TestSupport.signIn("10005", "pass1234");
        Activity stats = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), BusinessStatisticsActivity.class));
        stats.findViewById(R.id.realname_card).performClick();
        // With 10005 signed in, the same detail page is reached from the statistics card.
        pagePastTheSignUpsOf10005(TestSupport.next(stats));
    }

    @Test
    public void summaryThenRegistrationsByDateRange() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity stats = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), BusinessStatisticsActivity.class));
        // The summary is filled from a background reply, so the test waits for it; the asserts
        // that follow read the same reply.
        TestSupport.waitFor(() -> TestSupport.text(stats, R.id.yesterday_register_num).equals("2"));
        assertEquals("1", TestSupport.text(stats, R.id.yesterday_order_num));
        assertEquals("10.00", TestSupport.text(stats, R.id.yesterday_order_amount));

        stats.findViewById(R.id.realname_card).performClick();
        Activity detail = TestSupport.next(stats);
        assertTrue(detail instanceof BusinessStatisticsDetailActivity);
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.range_label).equals("2"));
        assertEquals(2, ((ListView) detail.findViewById(R.id.realname_list)).getAdapter().getCount());

        // the end moves on to today: today's sign-up joins
        detail.findViewById(R.id.next_month).performClick();
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.range_label).equals("3"));

        // mistake: a start after the end is refused, the list stays as it was
        detail.findViewById(R.id.nowDateOfStartTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) picker.findViewById(R.id.wheel_year);
        // Moving the year on by one puts the start after the end of the range.
        year.setValue(year.getValue() + 1);
        picker.findViewById(R.id.widget_dialog_positive).performClick();
        assertEquals("起始日期不能大于结束日期", TestSupport.toast());
        // Idling the looper, sleeping for real and idling again gives any reply that the refused
        // pick might bring time to arrive before the label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // "3" is the count the range had before the pick.
        assertEquals("3", TestSupport.text(detail, R.id.range_label));
    }

    @Test
    public void registerListsOpenEachMembersRegistrations() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        // 17 more members under 10001: with it and its two, a full page of 20 rows
        for (int i = 0; i < 17; i++) {
            JSONObject member = new JSONObject();
            // The ids run from 10110 to 10126, one per added member.
            member.put("userid", "101" + (10 + i));
            member.put("realname", "成员" + i);
            member.put("role", 2);
            // upuserid puts each added member under 10001.
            member.put("upuserid", "10001");
            Server.store().list("users").add(member);
        }
        Activity stats = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), BusinessStatisticsActivity.class));
        stats.findViewById(R.id.enter_register).performClick();
        Activity xyjl = TestSupport.next(stats);
        assertTrue(xyjl instanceof BusinessXyjlRegisterActivity);
        // yesterday: 10002's team 3 sign-ups, 10003's team 1
        TestSupport.waitFor(() -> TestSupport.text(xyjl, R.id.xyjl_register_summary).equals("4"));
        ListView members = (ListView) xyjl.findViewById(R.id.business_recommend_list_view);
        assertEquals(20, members.getAdapter().getCount());
        // Row 0 is 10001 itself, and its members follow.
        assertEquals("10002", ((Recommend) members.getAdapter().getItem(1)).getUserid());
        // the next page is empty: the rows shown stay, and no empty view comes over them
        scrollToEnd(xyjl, R.id.id_swipe_ly, members);
        assertEquals(20, members.getAdapter().getCount());
        assertEquals(View.GONE, ((BaseActivity) xyjl).noDataLayout.getVisibility());

        row(members, 1).findViewById(R.id.detail).performClick();
        Activity aichren = TestSupport.next(xyjl);
        assertTrue(aichren instanceof BusinessAichrenRegisterActivity);
        TestSupport.waitFor(() -> TestSupport.text(aichren, R.id.range_label).equals("3"));
        ListView agents = (ListView) aichren.findViewById(R.id.list);
        // Found by user id rather than by position; if 10004 is missing, the -1 makes row() fail.
        int agent = -1;
        for (int i = 0; i < agents.getAdapter().getCount(); i++) {
            if ("10004".equals(((Recommend) agents.getAdapter().getItem(i)).getUserid())) {
                agent = i;
            }
        }
        row(agents, agent).findViewById(R.id.detail).performClick();
        Activity detail = TestSupport.next(aichren);
        assertTrue(detail instanceof BusinessStatisticsDetailActivity);
        // The "from" extra names the page that opened the detail.
        assertEquals("爱创人注册数量统计", detail.getIntent().getStringExtra("from"));
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.range_label).equals("2"));
        assertEquals(2, ((ListView) detail.findViewById(R.id.realname_list)).getAdapter().getCount());

        // another agent's sign-ups, a full page of them, paged past the last page
        int other = -1;
        for (int i = 0; i < agents.getAdapter().getCount(); i++) {
            if ("10005".equals(((Recommend) agents.getAdapter().getItem(i)).getUserid())) {
                other = i;
            }
        }
        row(agents, other).findViewById(R.id.detail).performClick();
        // This is the same paging check as when 10005 opens the detail itself.
        pagePastTheSignUpsOf10005(TestSupport.next(aichren));
    }

    @Test
    public void faceSignsOfADayPagedPastTheLastPage() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // 19 more face-signs of 10004 yesterday, after its one (in review): a full page of 20; the
        // status of the first added is one the list does not know
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday at 10:00, so the added face-signs fall on the same day as 10004's own.
        String mqtime = DateUtils.formatDateOnly(yesterday.getTime()) + " 10:00:00";
        for (int i = 0; i < 19; i++) {
            JSONObject customer = new JSONObject();
            customer.put("username", "面签" + i);
            customer.put("mqrid", "10004");
            customer.put("mqtime", mqtime);
            // 6 is the status the list does not know; the other 18 use 2.
            customer.put("authstatus", i == 0 ? 6 : 2);
            Server.store().list("customers").add(customer);
        }
        Activity stats = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), BusinessStatisticsActivity.class));
        stats.findViewById(R.id.mianqian_card).performClick();
        Activity detail = TestSupport.next(stats);
        ListView list = (ListView) detail.findViewById(R.id.realname_list);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 20);
        // the row that showed the one in review, bound to the unknown status, shows no status
        View recycled = list.getAdapter().getView(1, row(list, 0), list);
        // Position 1 is bound into the row that showed position 0, so an empty text shows the old
        // status was cleared, not left behind.
        assertEquals("", ((TextView) recycled.findViewById(R.id.mianq_status)).getText().toString());

        // the next page is empty: the rows shown stay, and no empty view comes over them
        scrollToEnd(detail, R.id.refresh_layout, list);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals(View.GONE, ((BaseActivity) detail).noDataLayout.getVisibility());
    }

    @Test
    public void pushMoneyOfTheTeamAndItsOrders() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        String month = DateUtils.formatChineseMonth(new Date());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessPushMoneyActivity.class);
        // The type and date extras pick the kind of total and the month shown.
        intent.putExtra("type", "order_none");
        intent.putExtra("date", month);
        Activity push = TestSupport.start(intent);
        TestSupport.waitFor(() -> TestSupport.text(push, R.id.units_title).startsWith("共1笔订单"));
        assertTrue(TestSupport.text(push, R.id.units_title).contains("299.90"));
        ListView down = (ListView) push.findViewById(R.id.order_list);
        assertEquals(2, down.getAdapter().getCount());

        down.performItemClick(row(down, 0), 0, 0);
        // The row click is read from the shadow's started intents; the activity is not run.
        Intent lower = shadowOf(push).getNextStartedActivity();
        assertEquals(BusinessPushMoneyActivity.class.getName(), lower.getComponent().getClassName());
        // UP_ID is the signed-in user, and SELECT_ID is the member of the clicked row.
        assertEquals("10002", lower.getStringExtra("UP_ID"));
        assertEquals("10004", lower.getStringExtra("SELECT_ID"));

        push.findViewById(R.id.check_detail).performClick();
        Activity detail = TestSupport.next(push);
        assertTrue(detail instanceof PushMoneyDetailActivity);
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.subsidy_order_count).equals("订单数: 1"));
        assertEquals(1, ((ListView) detail.findViewById(R.id.subsidy_detail_list_view)).getAdapter().getCount());
        // a pull loads the first page again
        pull(detail, R.id.id_swipe_ly);
        assertEquals(1, ((ListView) detail.findViewById(R.id.subsidy_detail_list_view)).getAdapter().getCount());

        // a member's page (10005, who has no orders) opens the detail of that member's orders, not the upper's
        down.performItemClick(row(down, 1), 1, 1);
        Activity member = TestSupport.next(push);
        TestSupport.waitFor(() -> TestSupport.text(member, R.id.units_title).startsWith("共0笔订单"));
        member.findViewById(R.id.check_detail).performClick();
        Activity memberDetail = TestSupport.next(member);
        // The member's own id is passed on, so the detail lists that member's orders.
        assertEquals("10005", memberDetail.getIntent().getStringExtra("SELECT_ID"));
        TestSupport.waitFor(() -> TestSupport.text(memberDetail, R.id.subsidy_order_count).startsWith("订单数: "));
        assertEquals("订单数: 0", TestSupport.text(memberDetail, R.id.subsidy_order_count));
        assertEquals(0, ((ListView) memberDetail.findViewById(R.id.subsidy_detail_list_view)).getAdapter().getCount());

        // opened with no month: this month's, as shown, and its detail has this month's orders too
        Intent noDate = new Intent(RuntimeEnvironment.getApplication(), BusinessPushMoneyActivity.class);
        // There is no "date" extra, so the page falls back to the current month.
        noDate.putExtra("type", "order_already");
        Activity current = TestSupport.start(noDate);
        assertEquals(month, TestSupport.text(current, R.id.select_date));
        TestSupport.waitFor(() -> TestSupport.text(current, R.id.units_title).startsWith("共3笔订单"));
        current.findViewById(R.id.check_detail).performClick();
        Activity currentDetail = TestSupport.next(current);
        TestSupport.waitFor(() -> TestSupport.text(currentDetail, R.id.subsidy_order_count).startsWith("订单数: "));
        assertEquals("订单数: 3", TestSupport.text(currentDetail, R.id.subsidy_order_count));
    }

    @Test
    public void subsidyOfTheTeamAndItsCustomers() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        String month = DateUtils.formatChineseMonth(new Date());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessSubsidyActivity.class);
        intent.putExtra("type", "fast_credit");
        intent.putExtra("date", month);
        Activity subsidy = TestSupport.start(intent);
        TestSupport.waitFor(() -> TestSupport.text(subsidy, R.id.subsidy_units_title).equals("自助授信数合计: 3"));
        ListView down = (ListView) subsidy.findViewById(R.id.order_list);
        assertEquals(2, down.getAdapter().getCount());

        down.performItemClick(row(down, 0), 0, 0);
        // The lower page is read from the started intent and is not run.
        Intent lower = shadowOf(subsidy).getNextStartedActivity();
        assertEquals(BusinessSubsidyActivity.class.getName(), lower.getComponent().getClassName());
        assertEquals("10004", lower.getStringExtra("SELECT_ID"));

        subsidy.findViewById(R.id.check_detail).performClick();
        Activity detail = TestSupport.next(subsidy);
        assertTrue(detail instanceof SubsidyDetailActivity);
        ListView customers = (ListView) detail.findViewById(R.id.subsidy_detail_list_view);
        TestSupport.waitFor(() -> customers.getAdapter().getCount() == 3);
        assertEquals("自助授信数合计: 3", TestSupport.text(detail, R.id.subsidy_detail_count_text));
        // a pull loads the first page again in their place
        pull(detail, R.id.id_swipe_ly);
        assertEquals(3, customers.getAdapter().getCount());

        // 18 more customers of 10004 this month: the first page is full, and a second is said to follow
        String checkTime = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01 09:00:00";
        for (int i = 0; i < 18; i++) {
            JSONObject customer = new JSONObject();
            customer.put("kind", "self");
            customer.put("uid", "10004");
            customer.put("username", "客户" + (10 + i));
            // The first day of this month at 09:00 falls in the current month whatever today is.
            customer.put("checkTime", checkTime);
            customer.put("authState", "通过");
            Server.store().list("subsidies").add(customer);
        }
        pull(detail, R.id.id_swipe_ly);
        // 3 + 18 = 21 customers, so the first page is full at 20.
        assertEquals(20, customers.getAdapter().getCount());
        // one is gone before the scroll: the second page comes back with no rows, which adds
        // nothing, leaves the rows shown with no empty view over them, and keeps the page to ask for
        JSONArray subsidies = Server.store().list("subsidies");
        // Leaves exactly 20, so the second page has no rows.
        subsidies.remove(subsidies.size() - 1);
        scrollToEnd(detail, R.id.id_swipe_ly, customers);
        assertEquals(20, customers.getAdapter().getCount());
        assertEquals(View.GONE, ((BaseActivity) detail).noDataLayout.getVisibility());
        // page is private, so it is read by reflection; a value of 2 means the empty reply did not
        // move it on.
        Field page = SubsidyDetailActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        assertEquals(2, page.getInt(detail));
    }

    /** The list of the tab page the pager shows. */
    private static ListView shownList(Activity a) {
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The visible child is taken as the page on screen.
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ListView) pager.getChildAt(i).findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Whether the pager has made more than one tab page and each of them lists this many rows. */
    private static boolean madePagesList(Activity a, int rows) {
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ListView) pager.getChildAt(i).findViewById(R.id.list_view)).getAdapter().getCount() != rows) {
                return false;
            }
        }
        // More than one child means a page beside the shown one was made too.
        return pager.getChildCount() > 1;
    }

    @Test
    public void orderTabsByDateRange() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity stats = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), BusinessStatisticsActivity.class));
        stats.findViewById(R.id.order_card).performClick();
        Activity orders = TestSupport.next(stats);
        assertTrue(orders instanceof BusinessOrderDetailActivity);
        // yesterday: one order, bills 37.49, nothing of the third kind
        TestSupport.waitFor(() -> TestSupport.text(orders, R.id.points_total).equals("37.49"));
        assertEquals("1", TestSupport.text(orders, R.id.order_total));
        assertEquals("0.00", TestSupport.text(orders, R.id.cash_total));
        TestSupport.waitFor(() -> shownList(orders).getAdapter().getCount() == 1);
        // the bills tab, made beside it, has its first page too: every tab's reply fills the totals,
        // so a reply still on its way would put yesterday's back after the click below
        TestSupport.waitFor(() -> madePagesList(orders, 1));

        // the start goes back a day: the order of the day before joins
        orders.findViewById(R.id.prev_month).performClick();
        TestSupport.waitFor(() -> TestSupport.text(orders, R.id.order_total).equals("2"));
        TestSupport.waitFor(() -> shownList(orders).getAdapter().getCount() == 2);
        // the older order (status 0) has no status tag, also in a row that showed the newer one's
        ListView list = shownList(orders);
        View recycled = list.getAdapter().getView(1, row(list, 0), list);
        // Rebinding the newer order's row to the older order must hide the tag again.
        assertEquals(View.GONE, recycled.findViewById(R.id.status).getVisibility());

        TabHost tabs = (TabHost) orders.findViewById(android.R.id.tabhost);
        // Tab 1 is the bills tab.
        tabs.setCurrentTab(1); // (Robolectric's TabHost keeps no tab views to click)
        ListView bills = shownList(orders);
        TestSupport.waitFor(() -> bills.getAdapter().getCount() == 1);
        row(bills, 0).findViewById(R.id.action).performClick();
        TextView code = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_msg);
        // The code shown in the dialog ends with the one for 10004.
        assertTrue(code.getText().toString().endsWith("RC10004"));
    }
}
