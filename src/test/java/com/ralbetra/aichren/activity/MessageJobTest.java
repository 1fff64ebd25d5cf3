/*
 * Checks MessageActivity's notice tabs and its detail screen against the notices in the Server
 * store. notices(type) counts what a tab should list, with 0 meaning every notice. list() reaches
 * the ListView inside a page's fragment view. Page 0 is compared with all notices, page 1 with
 * type 2 and page 2 with type 1, and each check waits until the page has loaded.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.model.Notice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Job 6, messages: the three notice tabs and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    private static int notices(int type) {
        // Type 0 matches every notice; any other value counts only notices of that type.
        return Server.store().where("notices", n -> type == 0 || n.getIntValue("type") == type).size();
    }

    private static ListView list(MessageActivity messages, int page) {
        // The page's fragment must already have its view; getView returns null before that.
        return (ListView) messages.pages[page].getView().findViewById(R.id.list_view);
    }

    private static MessageActivity messages() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        return (MessageActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
    }

    @Test
    public void tabsListTheirNoticesAndANoticeOpensItsDetail() throws Exception {
        MessageActivity messages = messages();
        TestSupport.waitFor(() -> list(messages, 0).getAdapter().getCount() == notices(0));

        messages.tabHost.setCurrentTab(1);
        TestSupport.waitFor(() -> list(messages, 1).getAdapter().getCount() == notices(2));
        messages.tabHost.setCurrentTab(2);
        TestSupport.waitFor(() -> list(messages, 2).getAdapter().getCount() == notices(1));
        // Switching the tab also moves the pager to the same page.
        assertEquals(2, messages.viewPager.getCurrentItem());

        ListView system = list(messages, 2);
        Notice first = (Notice) system.getAdapter().getItem(0);
        // Clicks the first notice on the system page, the one read as first above.
        system.performItemClick(null, 0, 0);
        MessageDetailActivity detail = (MessageDetailActivity) TestSupport.next(messages);
        JSONObject stored = Server.store().find("notices", "id", first.getId());
        assertEquals(stored.getString("title"), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(stored.getString("content"), ((TextView) detail.findViewById(R.id.message)).getText().toString());
        // The sender text of a notice on the system page must contain the expected word.
        assertTrue(((TextView) detail.findViewById(R.id.from)).getText().toString().contains("系统"));
        // Opening the detail records 10004 in the notice's readBy list on the server.
        assertTrue(stored.getJSONArray("readBy").contains("10004"));
    }

    @Test
    public void aNoticeRemovedMeanwhileOpensNothing() throws Exception {
        MessageActivity messages = messages();
        ListView all = list(messages, 0);
        TestSupport.waitFor(() -> all.getAdapter().getCount() == notices(0));
        Notice first = (Notice) all.getAdapter().getItem(0);
        // Removes the notice from the store after the list has loaded, so the list still shows it
        // but the server no longer has it.
        Server.store().list("notices").remove(Server.store().find("notices", "id", first.getId()));
        all.performItemClick(null, 0, 0);
        // The toast comes after a server reply, hence the wait.
        TestSupport.waitFor(() -> "该消息不存在".equals(TestSupport.toast()));
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
