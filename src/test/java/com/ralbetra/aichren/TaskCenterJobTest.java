package com.ralbetra.aichren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Job 9, task centre: the two task lists, a task's details, receiving it. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /** The list of the pager's page at this position. */
    private static ListView list(UserTaskCenterActivity center, int page) {
        ViewGroup pager = (ViewGroup) center.findViewById(R.id.pager);
        return (ListView) pager.getChildAt(page).findViewById(R.id.list_view);
    }

    private static String title(ListView list, int position) {
        return ((TaskBean) list.getAdapter().getItem(position)).getTaskTitle();
    }

    /** Opens the centre as home does and the task at this row of the first list. */
    private static TaskDetailsActivity openTask(int position, String title) {
        UserTaskCenterActivity center = (UserTaskCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserTaskCenterActivity.class));
        ListView canRec = list(center, 0);
        TestSupport.waitFor(() -> canRec.getChildCount() == 3);
        assertEquals(title, ((TextView) canRec.getChildAt(position).findViewById(R.id.titleText)).getText().toString());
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
        TestSupport.waitFor(() -> canRec.getAdapter().getCount() == 3 && unRec.getAdapter().getCount() == 2);
        assertEquals("面签回访", title(canRec, 0));
        assertEquals("海报张贴", title(unRec, 1));
        TabHost tabs = (TabHost) center.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1); // (Robolectric's TabHost keeps no tab views to click)
        TestSupport.waitFor(() -> unRec.isShown() && unRec.getChildCount() == 2);
        center.finish();

        TaskDetailsActivity details = openTask(0, "面签回访");
        Button action = (Button) details.findViewById(R.id.actionButton);
        assertEquals(details.getString(R.string.task_receive), action.getText().toString());
        action.performClick();
        TestSupport.waitFor(() -> details.getString(R.string.task_start).equals(action.getText().toString()));
        assertEquals(details.getString(R.string.task_submit_success), TestSupport.toast());
        JSONObject task = Server.store().find("tasks", "id", "T2");
        assertTrue(task.getJSONObject("receivers").containsKey("10004"));
    }

    @Test
    public void anEndedTaskIsNotReceived() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        TaskDetailsActivity details = openTask(2, "开学季迎新");
        Button action = (Button) details.findViewById(R.id.actionButton);
        action.performClick();
        TestSupport.waitFor(() -> "任务已结束".equals(TestSupport.toast()));
        assertEquals(details.getString(R.string.task_receive), action.getText().toString());
        assertFalse(Server.store().find("tasks", "id", "T5").getJSONObject("receivers").containsKey("10004"));
    }
}
