/*
 * Tests the task centre against the server replacement, reset before each test, with user 10004
 * signed in. The centre's pager holds two lists: page 0 lists the tasks the user can receive, page
 * 1 the tasks already received. The tests drive the lists with clicks, drags and pulls, wait for
 * replies through TestSupport, and check both the screen and the server's stored tasks. Receiving
 * a task is checked for one open task and one ended task, and paging is checked across a network
 * outage.
 */
package com.ralbetra.aichren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.activity.TaskDetailsActivity;
import com.ralbetra.aichren.activity.UserTaskCenterActivity;
import com.ralbetra.aichren.model.TaskBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;
import server.Store;

/** Job 9, task centre: the two task lists, a task's details, receiving it. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /** The list of the pager's page at this position. */
    private static ListView list(UserTaskCenterActivity center, int page) {
        // Each page of the pager is its own child view, in page order, with a list of id list_view
        // inside it.
        ViewGroup pager = (ViewGroup) center.findViewById(R.id.pager);
        return (ListView) pager.getChildAt(page).findViewById(R.id.list_view);
    }

    private static String title(ListView list, int position) {
        // Reads the adapter's item and not the row view, so it also works for rows that are not
        // laid out.
        return ((TaskBean) list.getAdapter().getItem(position)).getTaskTitle();
    }

    /** Opens the centre as home does and the task at this row of the first list. */
    private static TaskDetailsActivity openTask(int position, String title) {
        UserTaskCenterActivity center = (UserTaskCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserTaskCenterActivity.class));
        ListView canRec = list(center, 0);
        // Waits on laid-out rows, not the adapter count, because the row is then clicked through
        // getChildAt.
        TestSupport.waitFor(() -> canRec.getChildCount() == 3);
        assertEquals(title, ((TextView) canRec.getChildAt(position).findViewById(R.id.titleText)).getText().toString());
        // The clicked row's position is passed as both position and id.
        canRec.performItemClick(canRec.getChildAt(position), position, position);
        TaskDetailsActivity details = (TaskDetailsActivity) TestSupport.next(center);
        TextView titleView = (TextView) details.findViewById(R.id.taskTitleView);
        TestSupport.waitFor(() -> title.equals(titleView.getText().toString()));
        return details;
    }

    @Test
    public void listsShowAndATaskIsReceived() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        UserTaskCenterActivity center = (UserTaskCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserTaskCenterActivity.class));
        ListView canRec = list(center, 0);
        ListView unRec = list(center, 1);
        // The seed data gives three tasks to receive and two received ones.
        TestSupport.waitFor(() -> canRec.getAdapter().getCount() == 3 && unRec.getAdapter().getCount() == 2);
        assertEquals("面签回访", title(canRec, 0));
        assertEquals("海报张贴", title(unRec, 1));
        TabHost tabs = (TabHost) center.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1); // (Robolectric's TabHost keeps no tab views to click)
        TestSupport.waitFor(() -> unRec.isShown() && unRec.getChildCount() == 2);
        // The centre is closed so that openTask can start its own centre.
        center.finish();

        TaskDetailsActivity details = openTask(0, "面签回访");
        Button action = (Button) details.findViewById(R.id.actionButton);
        assertEquals(details.getString(R.string.task_receive), action.getText().toString());
        action.performClick();
        TestSupport.waitFor(() -> details.getString(R.string.task_start).equals(action.getText().toString()));
        assertEquals(details.getString(R.string.task_submit_success), TestSupport.toast());
        // T2 is the store's task shown first in the first list, and receiving it adds user 10004
        // under its receivers.
        JSONObject task = Server.store().find("tasks", "id", "T2");
        assertTrue(task.getJSONObject("receivers").containsKey("10004"));
    }

    /** Adds tasks that the user can receive, after those of the data. */
    private static void addTasks(int count) {
        for (int i = 0; i < count; i++) {
            // true keeps the keys in insertion order.
            JSONObject task = new JSONObject(true);
            // Ids run from T10 upward, and the titles end in 0 to count-1. An empty receivers
            // object puts each task in the first list.
            task.put("id", "T" + (10 + i));
            task.put("taskTitle", "宿舍走访" + i);
            task.put("endTime", Store.now());
            task.put("receivers", new JSONObject());
            Server.store().list("tasks").add(task);
        }
    }

    /** Drags the list up and lets it go, as a user scrolls it. */
    private static void drag(View list) {
        // The drag moves from y 350 to y 150 in four 50-pixel steps, 100 ms apart.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 350, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 50, 350 - i * 50, 0));
        }
        // held still before it is let go, so that it does not fling
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 50, 150, 0));
        // The last move and the let-go come at the same point, so the list leaves this drag with
        // no speed.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 50, 150, 0));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // With 3 seed tasks and 12 added, the first list has 15 tasks, more than a first page.
        addTasks(12);
        UserTaskCenterActivity center = (UserTaskCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserTaskCenterActivity.class));
        ListView canRec = list(center, 0);
        View progress = ((View) canRec.getParent().getParent()).findViewById(R.id.pull_to_refresh_progress);
        // A first page holds 10 rows.
        TestSupport.waitFor(() -> canRec.getAdapter().getCount() == 10);
        // The first page's requests must be finished, so that no reply is still on its way when
        // the server goes away.
        TestSupport.callsDone();

        // the network is down while the next page is asked for
        Server.start(Uri.parse(center.getString(R.string.server_url)).getPort()).stop();
        drag(canRec);
        // The drag to the end shows the loading progress before any reply comes.
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("请求数据失败，请检查网络或重试", TestSupport.toast());
        // The failed page adds no rows and removes none.
        assertEquals(10, canRec.getAdapter().getCount());

        // back up (its data afresh): the next scroll brings that page
        TestSupport.freshServer();
        TestSupport.signIn("10004", "pass1234");
        addTasks(12);
        drag(canRec);
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
        // The retried page brings the last 5 of the 15 tasks, so the list reaches 15. Row 14 holds
        // the last added task, i = 11.
        assertEquals(15, canRec.getAdapter().getCount());
        assertEquals("宿舍走访11", title(canRec, 14));
    }

    @Test
    public void aTaskWithoutAResultShowsNoStatus() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        UserTaskCenterActivity center = (UserTaskCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserTaskCenterActivity.class));
        ListView unRec = list(center, 1);
        ((TabHost) center.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestSupport.waitFor(() -> unRec.isShown() && unRec.getChildCount() == 2);

        // a task received with no result yet comes first after a refresh, in a row that showed another task
        JSONObject task = new JSONObject(true);
        task.put("id", "T9");
        task.put("taskTitle", "资料补录");
        task.put("endTime", Store.now());
        JSONObject mine = new JSONObject();
        mine.put("receiveTime", Store.now());
        mine.put("result", "");
        JSONObject receivers = new JSONObject();
        receivers.put("10004", mine);
        task.put("receivers", receivers);
        Server.store().list("tasks").add(0, task);
        // Earlier replies are handled first, so that only the refresh's reply changes the list.
        TestSupport.callsDone();
        // The pull goes to the list's parent, the view that refreshes on a pull.
        TestSupport.pull((View) unRec.getParent());
        TestSupport.waitFor(() -> unRec.getChildCount() == 3);
        assertEquals("资料补录", ((TextView) unRec.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        // The new first row shows an empty status.
        assertEquals("", ((TextView) unRec.getChildAt(0).findViewById(R.id.taskStatusText)).getText().toString());
        // The next row still shows its status, so the empty text comes from the task and not from
        // a blank row.
        assertEquals(center.getString(R.string.handle_task_status_start),
                ((TextView) unRec.getChildAt(1).findViewById(R.id.taskStatusText)).getText().toString());
    }

    @Test
    public void anEndedTaskIsNotReceived() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // Row 2 of the first list holds the ended task, T5 in the store.
        TaskDetailsActivity details = openTask(2, "开学季迎新");
        Button action = (Button) details.findViewById(R.id.actionButton);
        action.performClick();
        // Receiving an ended task gives a toast instead of a change of state.
        TestSupport.waitFor(() -> "任务已结束".equals(TestSupport.toast()));
        // The button keeps its receive text.
        assertEquals(details.getString(R.string.task_receive), action.getText().toString());
        // The store gains no receiver for 10004.
        assertFalse(Server.store().find("tasks", "id", "T5").getJSONObject("receivers").containsKey("10004"));
    }
}
