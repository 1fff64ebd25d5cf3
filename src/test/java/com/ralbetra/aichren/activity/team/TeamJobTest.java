/*
 * Walks each role's team screens from the user centre down to a member's detail, and checks each
 * manager's own profile. The helpers teamScreen, tapRow, position and rows are package-visible and
 * shared with the other team tests. Lists load asynchronously, so every lookup goes through
 * TestSupport.waitFor before a row is tapped or read. Screens are chained by tapping a row and
 * then taking the screen launched next with TestSupport.next. The test's assertions fix the order:
 * the agent, the campus manager and the district manager each reach a different team activity
 * class from the same team row.
 */
package com.ralbetra.aichren.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.activity.UserCenterActivity;
import com.ralbetra.aichren.activity.detail.AichrenDetailActivity;
import com.ralbetra.aichren.activity.detail.DxcjlDetailActivity;
import com.ralbetra.aichren.activity.detail.XyjlDetailActivity;
import com.ralbetra.aichren.adapter.OptionItem;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.Dxc;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.model.Xyjl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 13, teams: each role's team screen from the user centre's team row, down to a member's detail. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /** Opens the user centre and taps its team row, as a signed-in user does. */
    static Activity teamScreen() {
        Activity center = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.findViewById(R.id.id_user_center_team_layout).performClick();
        return TestSupport.next(center);
    }

    /** Waits for the list to have a row that the test accepts, and taps it. */
    static <T> T tapRow(ListView list, Class<T> type, Predicate<T> which) {
        // The position is looked up again after the wait because the wait's condition can only
        // return a boolean.
        TestSupport.waitFor(() -> position(list, type, which) >= 0);
        int p = position(list, type, which);
        // A real row view is built for the click, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        return type.cast(list.getAdapter().getItem(p));
    }

    /**
     * Scans the adapter in order and returns the first row that is of the given type and passes
     * the test, or -1 when none does, including for an empty adapter. Rows of other types are
     * skipped, so mixed lists work. For example, with [School S1, Aichren 10004], asking for
     * Aichren with id 10004 gives 1.
     */
    static <T> int position(ListView list, Class<T> type, Predicate<T> which) {
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (type.isInstance(a.getItem(i)) && which.test(type.cast(a.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Title and value of each detail row, as "title=value". */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            OptionItem item = (OptionItem) list.getAdapter().getItem(i);
            out.add(item.title + "=" + item.summary);
        }
        return out;
    }

    @Test
    public void agentSeesTheAgentsOfItsManagerAndOpensOne() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity team = teamScreen();
        assertTrue(team instanceof AichrenTeamActivity);
        ListView list = (ListView) team.findViewById(R.id.listView1);
        // tapRow also proves the row is present, since it waits until a match appears.
        tapRow(list, Aichren.class, a -> "陈静".equals(a.getRealname()));
        // An agent outside the signed-in agent's team must not be listed at all.
        assertEquals(-1, position(list, Aichren.class, a -> "孙悦".equals(a.getRealname())));
        // With rows loaded, the list is shown and both empty-state views stay hidden.
        assertTrue(list.isShown());
        assertFalse(team.findViewById(R.id.text_empty).isShown());
        assertFalse(team.findViewById(R.id.layout_no_data).isShown());

        Activity detail = TestSupport.next(team);
        assertTrue(detail instanceof AichrenDetailActivity);
        assertEquals("成员详情", detail.getIntent().getStringExtra("title"));
        ListView rows = (ListView) detail.findViewById(R.id.listView);
        // The detail rows arrive after a server reply, so the test waits for a non-empty adapter
        // before reading them.
        TestSupport.waitFor(() -> rows.getAdapter().getCount() > 0);
        assertTrue(rows(rows).contains("手机=13800000005"));
        assertTrue(rows(rows).contains("我的上级=李娜(13800000002)"));
        // Row 7 is the family address, which is why the tap below uses index 7.
        assertTrue(rows(rows).get(7).startsWith("家庭地址="));
        // Capturing the latest dialog before the tap lets assertSame prove that the tap opened no
        // new one.
        Dialog shown = ShadowDialog.getLatestDialog();
        rows.performItemClick(null, 7, 7); // another's profile: its address is not for this user to change
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void campusManagerSeesSchoolsAndAgentsAndOpensOne() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        // A blank name on one agent is what lets the view-reuse check below catch stale text.
        Server.store().user("10005").put("realname", "");
        Activity team = teamScreen();
        assertTrue(team instanceof XyjlTeamActivity);
        ListView list = (ListView) team.findViewById(R.id.list);
        TestSupport.waitFor(() -> position(list, School.class, s -> "S1".equals(s.getSchoolid())) >= 0);
        // The test waits for both kinds of row, because it relies on both being in the list.
        TestSupport.waitFor(() -> position(list, Aichren.class, a -> "10005".equals(a.getUserid())) >= 0);
        // the list hands a row that showed 刘洋 over to the agent with no name
        View row = list.getAdapter().getView(position(list, Aichren.class, a -> "10004".equals(a.getUserid())), null, list);
        row = list.getAdapter().getView(position(list, Aichren.class, a -> "10005".equals(a.getUserid())), row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // Tapping the first row must start no screen.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(team).peekNextStartedActivity());
        tapRow(list, Aichren.class, a -> "10004".equals(a.getUserid()));

        Activity detail = TestSupport.next(team);
        assertTrue(detail instanceof XyjlTeamAichrenDetailActivity);
        ListView rows = (ListView) detail.findViewById(R.id.list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() > 0);
        assertTrue(rows(rows).contains("姓名=刘洋"));
        assertTrue(rows(rows).contains("所在学校=浙江理工大学"));
        // On the campus manager's view of an agent, the leave button is shown.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.btn_leave).getVisibility());
    }

    @Test
    public void districtManagerGoesFromDistrictToSchoolToManagerAndHisTeam() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        Activity team = teamScreen();
        assertTrue(team instanceof DxcjlTeamActivity);
        ListView dxcs = (ListView) team.findViewById(R.id.listView1);
        // Tapping the district row both fills this screen's header totals and starts the schools
        // screen. The header is checked before moving on.
        tapRow(dxcs, Dxc.class, d -> "D1".equals(d.getDxcid()));
        assertEquals("2个", ((TextView) team.findViewById(R.id.text_total)).getText().toString());
        assertEquals("大学城", ((TextView) ((android.view.ViewGroup) team.findViewById(R.id.text_total).getParent())
                .getChildAt(1)).getText().toString());
        assertEquals("2人", ((TextView) team.findViewById(R.id.text_passed)).getText().toString());

        Activity schools = TestSupport.next(team);
        assertTrue(schools instanceof DxcjlTeamSchoolsActivity);
        tapRow((ListView) schools.findViewById(R.id.listView1), School.class, s -> "S1".equals(s.getSchoolid()));

        Activity xyjls = TestSupport.next(schools);
        assertTrue(xyjls instanceof DxcjlTeamXyjlsActivity);
        tapRow((ListView) xyjls.findViewById(R.id.listView1), Xyjl.class, x -> "10002".equals(x.getUserid()));

        Activity detail = TestSupport.next(xyjls);
        assertTrue(detail instanceof DxcjlTeamXyjlDetailActivity);
        // The title joins the district, school and manager names carried down the chain, separated
        // by " > ".
        assertEquals("下沙大学城 > 浙江理工大学 > 李娜", ((TextView) detail.findViewById(R.id.text_title_5)).getText().toString());
        ListView rows = (ListView) detail.findViewById(R.id.listView1);
        // The one row marked checked is the entry that opens this manager's own team.
        tapRow(rows, OptionItem.class, o -> o.checked);
        assertTrue(rows(rows).contains("手机=13800000002"));

        Activity hisTeam = TestSupport.next(detail);
        assertTrue(hisTeam instanceof XyjlTeamActivity);
        tapRow((ListView) hisTeam.findViewById(R.id.list), Aichren.class, a -> "10004".equals(a.getUserid()));
        // The manager's team lists only his agents; a user outside it must be absent.
        assertEquals(-1, position((ListView) hisTeam.findViewById(R.id.list), Aichren.class, a -> "10009".equals(a.getUserid())));
    }

    @Test
    public void managersOpenTheirOwnProfileFromTheReportRow() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        Activity center = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        // For managers, the report row in the user centre opens their own profile rather than a
        // report.
        center.findViewById(R.id.id_user_center_user_baobiao_layout).performClick();
        Activity own = TestSupport.next(center);
        assertTrue(own instanceof DxcjlDetailActivity);
        ListView rows = (ListView) own.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() > 0);
        assertTrue(rows(rows).contains("姓名=张伟"));
        assertTrue(rows(rows).contains("职位=城市经理"));

        // Signing in again in the same test switches user, and a new user centre is started for
        // the second role.
        TestSupport.signIn("10002", "pass1234");
        center = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.findViewById(R.id.id_user_center_user_baobiao_layout).performClick();
        own = TestSupport.next(center);
        assertTrue(own instanceof XyjlDetailActivity);
        ListView mine = (ListView) own.findViewById(R.id.listView);
        TestSupport.waitFor(() -> mine.getAdapter().getCount() > 0);
        assertTrue(rows(mine).contains("我的上级=张伟(13800000001)"));

        mine.performItemClick(null, 7, 7); // the campus manager changes its own family address
        // The edit dialog's input is the first child of its content frame.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((FrameLayout) input.findViewById(R.id.widget_dialog_content)).getChildAt(0)).setText("浙江省杭州市下城区1号");
        input.findViewById(R.id.widget_dialog_positive).performClick();
        // Saving the address sends the user home, and the store shows the new value.
        assertTrue(TestSupport.next(own) instanceof HomeActivity);
        assertEquals("修改家庭地址成功", TestSupport.toast());
        assertEquals("浙江省杭州市下城区1号", Server.store().user("10002").getString("familyaddr"));
    }
}
