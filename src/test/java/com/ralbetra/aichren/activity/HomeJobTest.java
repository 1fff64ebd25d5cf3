/*
 * Checks HomeActivity against the Server store: the menu rows built for a user's role and flags,
 * the counts and newest notice it loads, the ad, the update dialog and pull-to-refresh. Expected
 * values are worked out from the store rather than written in as constants; customers(), for
 * instance, counts one owner's customers with a given authstatus. Most checks go through
 * TestSupport.waitFor, because the screen fills its fields after setup has returned. They read the
 * activity's own fields, such as menuAdapter, signCount, noticeText, adUrl, loading and
 * refreshLayout.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.widget.AppUpdateDialog;
import com.ralbetra.aichren.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Job 4, home: menu by role and flags, counts, newest notice, ad, pull to refresh, update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /**
     * Row ids in adapter order, so one list comparison checks both which rows are shown and their
     * order.
     */
    private static List<Integer> rowIds(HomeActivity home) {
        List<Integer> ids = new ArrayList<>();
        for (MenuItem item : home.menuAdapter.items) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Counts the customers whose ownerid equals owner and whose authstatus equals the value given;
     * with fastjson, getIntValue reads a missing authstatus as 0.
     */
    private static int customers(String owner, int authstatus) {
        return Server.store().where("customers", c -> owner.equals(c.getString("ownerid"))
                && c.getIntValue("authstatus") == authstatus).size();
    }

    @Test
    public void homeShowsMenuCountsNewestNoticeAndAd() throws Exception {
        User user = TestSupport.signIn("10004", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // For user 10004 the rows are ids 0, 1, 3, 4, 5, 6 and 7 in that order; id 2 is not among
        // them.
        assertEquals(Arrays.asList(0, 1, 3, 4, 5, 6, 7), rowIds(home));
        TextView userId = (TextView) home.findViewById(R.id.textView_home_user_id);
        assertEquals(View.VISIBLE, userId.getVisibility());
        assertTrue(userId.getText().toString().contains("10004"));

        // Turned into a string so it can be compared with the TextView text.
        String signed = String.valueOf(customers("10004", 2));
        String newest = Server.store().find("notices", "id", "N3").getString("title");
        // Waits for three things: the sign count, a notice text that begins with the newest title
        // followed by "(", and a non-empty ad URL.
        TestSupport.waitFor(() -> home.signCount.getText().toString().equals(signed)
                && home.noticeText.getText().toString().startsWith(newest + "(") && !home.adUrl.isEmpty());
        // The first row's count is the number of 10004's customers with authstatus 3.
        assertEquals(customers("10004", 3), home.menuAdapter.getMenuItem(0).count);

        home.findViewById(R.id.layout_home_ad).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(Server.store().data.getJSONObject("homeAd").getString("linkUrl"), ad.getStringExtra("url"));

        ListView menu = (ListView) home.findViewById(R.id.listView_home_menu);
        // Position 5 in the row list above holds id 6, which must open RecommendInstallActivity
        // with the user's download URL.
        menu.performItemClick(null, 5, 5);
        Intent recommend = shadowOf(home).getNextStartedActivity();
        assertEquals(RecommendInstallActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals(user.getDownloadurl(), recommend.getStringExtra("url"));
    }

    @Test
    public void frozenAgentHasNoFaceSignRowsAndCannotOpenTheMall() throws Exception {
        TestSupport.signIn("10005", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // For user 10005 the list has no ids 0 and 1, so position 0 is the row with id 3.
        assertEquals(Arrays.asList(3, 4, 5, 6, 7), rowIds(home));
        ((ListView) home.findViewById(R.id.listView_home_menu)).performItemClick(null, 0, 0);
        assertEquals("账户冻结,无法操作", TestSupport.toast());
        // The toast replaces any navigation: nothing is started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshShowsANewNotice() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the first load to end before adding a notice, so the new notice can only come
        // from the refresh.
        TestSupport.waitFor(() -> !home.loading && home.noticeText.getVisibility() == View.VISIBLE);

        JSONObject notice = new JSONObject();
        notice.put("id", "N90");
        notice.put("title", "刷新后的新公告");
        notice.put("content", "新内容");
        notice.put("publishtime", server.Store.now());
        notice.put("type", 1);
        notice.put("readBy", new JSONArray());
        // The notice is added straight to the store's list, so only a reload can bring it to the
        // screen.
        Server.store().list("notices").add(notice);

        long t = SystemClock.uptimeMillis();
        View pull = home.refreshLayout;
        // Down near the top at y = 5, then moves to 100 and 600 and lift: a downward drag that
        // must leave the layout refreshing.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 600, 0));
        assertTrue(home.refreshLayout.isRefreshing());

        TestSupport.waitFor(() -> !home.refreshLayout.isRefreshing());
        // After the refresh, the notice text starts with the added title.
        assertTrue(home.noticeText.getText().toString().startsWith("刷新后的新公告("));
    }

    @Test
    public void updateCheckOffersTheNewVersion() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        JSONObject app = Server.store().data.getJSONObject("appVersion");
        // The download URL is built from the app's server_url resource.
        app.put("downloadurl", RuntimeEnvironment.getApplication().getString(R.string.server_url) + "img/none.apk");
        // Clears the static reference so the wait below can only see a dialog opened by this
        // launch.
        ConfirmDialog.dialog = null;
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> ConfirmDialog.dialog != null && ConfirmDialog.dialog.isShowing());
        TextView message = (TextView) ConfirmDialog.dialog.findViewById(R.id.widget_dialog_message);
        assertEquals(app.getString("updatedescription"), message.getText().toString());

        ConfirmDialog.dialog.findViewById(R.id.widget_dialog_positive).performClick();
        // Accepting the update opens AppUpdateDialog at once; the wait then lasts until that
        // dialog closes.
        assertTrue(AppUpdateDialog.dialog.isShowing());
        TestSupport.waitFor(() -> !AppUpdateDialog.dialog.isShowing());
        // the replacement server has no package at that address
        assertEquals("下载失败，请检查网络后重试", TestSupport.toast());
    }
}
