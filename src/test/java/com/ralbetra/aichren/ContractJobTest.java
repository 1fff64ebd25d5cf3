/*
 * Drives the contract screen through its UI under Robolectric and checks the contract records in
 * the test server's store. Each test resets the server, signs in as a seeded user and opens the
 * screen the way a user does, from home's menu, on a chosen tab. It finds rows by the text they
 * show rather than by position, and waits on asynchronous replies with TestSupport.waitFor. Its
 * asserts cover both the views and the server's stored state, holder and other fields. Actions the
 * screen refuses are checked by confirming that the store did not change.
 */
package com.ralbetra.aichren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.activity.ChangeMianqianPersonActivity;
import com.ralbetra.aichren.activity.ContractManagementActivity;
import com.ralbetra.aichren.activity.ContractStatisticsMoreActivity;
import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.activity.MenuItem;
import com.ralbetra.aichren.activity.ReMianqianDetailActivity;
import com.zxing.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 10, contracts: the three lists, accepting, re-signing, changing the re-sign person, statistics. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobTest {
    @Before
    public void server() throws Exception {
        // A fresh server before each test stops one test's changes to the contracts from leaking
        // into the next.
        TestSupport.freshServer();
    }

    /**
     * The record is looked up again on every call, so a wait on it sees the server's later
     * updates.
     */
    private static JSONObject contract(int id) {
        return Server.store().find("contracts", "id", id);
    }

    /** The contract screen, opened as a user does from home's contract row, on this tab. */
    private static ContractManagementActivity open(int tab) {
        // setup runs create, start and resume, so the home menu list has its adapter and items.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView menu = (ListView) home.findViewById(R.id.listView_home_menu);
        int row = 0;
        // The row is found by the item's id, not by its position, so a reordered menu still leads
        // to the same screen.
        while (((MenuItem) menu.getAdapter().getItem(row)).id != 7) {
            row++;
        }
        // Only the position reaches the click listener; no row view is passed.
        menu.performItemClick(null, row, row);
        // TestSupport.next gives the activity that home started; the cast fails if that is not the
        // contract screen.
        ContractManagementActivity screen = (ContractManagementActivity) TestSupport.next(home);
        // (Robolectric's TabHost keeps no tab views to click)
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        return screen;
    }

    /** The page shown by the pager. */
    private static View page(Activity screen) {
        // Several pages of the pager can exist at once, so the one the user sees is told apart by
        // its own visibility.
        ViewGroup pager = (ViewGroup) screen.findViewById(R.id.contract_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // With no visible page, this returns null.
        return null;
    }

    /**
     * Preorder walk that adds the view itself, then every descendant, depth first.
     */
    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view with this id inside the list row (or header) that shows this text. */
    private static View inRow(View root, String text, int id) {
        List<View> views = new ArrayList<>();
        all(root, views);
        for (View v : views) {
            // isShown excludes text on hidden pages or in gone views, so only a row the user could
            // see matches.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                // Climbs from the matching text toward the root; the first ancestor whose subtree
                // holds the id gives the control of that same row. The climb stops where the
                // parent is no longer a View.
                for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
                    View found = row.findViewById(id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // Null means nothing shown matches yet, which is what the waits poll on.
        return null;
    }

    private static void waitForCount(Activity screen, int count) {
        // Waits until the shown page's count label reads exactly the summary built around the
        // count; for example, count 2 must match the text with 2 in it.
        TestSupport.waitFor(() -> ("合计:" + count + "份").equals(
                ((TextView) page(screen).findViewById(R.id.tv_summary_count)).getText().toString()));
    }

    @Test
    public void acceptsByScanAndByTicking() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        ContractManagementActivity screen = open(1);
        // On this tab, user 10002 starts with two contracts.
        waitForCount(screen, 2);
        Button accept = (Button) page(screen).findViewById(R.id.btn_accept);
        accept.performClick(); // nothing ticked: nothing is sent
        // After the empty accept, the test waits for the rows to be drawn, then confirms that
        // contract 3 was left untouched.
        TestSupport.waitFor(() -> inRow(page(screen), "冯雪", R.id.rb_select) != null);
        assertEquals("returning", contract(3).getString("state"));

        ((ViewGroup) screen.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick(); // the scan icon
        // The scan is started for a result; Robolectric does not launch it, so the test starts the
        // capture activity from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity capture = TestSupport.start(asked.intent);
        assertTrue(capture instanceof CaptureActivity);
        List<View> views = new ArrayList<>();
        all(capture.getWindow().getDecorView(), views);
        for (View v : views) {
            // The code is typed into every text field of the capture screen before any button is
            // pressed.
            if (v instanceof EditText) {
                ((EditText) v).setText("HT20240003");
            }
        }
        for (View v : views) {
            // Each button on the capture screen is clicked; one of them ends the activity with the
            // typed code as its result.
            if (v instanceof Button && !(v instanceof EditText)) {
                v.performClick();
            }
        }
        assertTrue(capture.isFinishing());
        // Feeds the capture result back as onActivityResult would. Scanning contract 3's code
        // accepts it, which moves the holder to 10002 and the state to unhanded.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        TestSupport.waitFor(() -> "10002".equals(contract(3).getString("holder")));
        assertEquals("unhanded", contract(3).getString("state"));

        // A ticked row is accepted the same way as a scanned code.
        inRow(page(screen), "冯雪", R.id.rb_select).performClick();
        accept.performClick();
        TestSupport.waitFor(() -> "10002".equals(contract(4).getString("holder")));
        assertEquals("unhanded", contract(4).getString("state"));
    }

    @Test
    public void reSignsAContract() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        ContractManagementActivity screen = open(2);
        TestSupport.waitFor(() -> inRow(page(screen), "韩冰", R.id.ll_content) != null);
        inRow(page(screen), "韩冰", R.id.ll_content).performClick();
        ReMianqianDetailActivity detail = (ReMianqianDetailActivity) TestSupport.next(screen);
        // The detail screen is opened with the re-sign task's id, which here matches contract 7.
        assertEquals(7, detail.getIntent().getIntExtra("buqiantask_id", 0));
        TextView reason = (TextView) detail.findViewById(R.id.buqianreason);
        // The reason arrives in a later reply, so the test waits for it.
        TestSupport.waitFor(() -> "签名不清晰".equals(reason.getText().toString()));

        ((EditText) detail.findViewById(R.id.contractCode)).setText("HT20249007");
        Button submit = (Button) detail.findViewById(R.id.nextButton);
        submit.performClick(); // no ID card photos yet: nothing is sent
        // Without both ID card photos, submit keeps the screen open and the contract stays in the
        // buqian state.
        assertFalse(detail.isFinishing());
        assertEquals("buqian", contract(7).getString("state"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
        // A real PNG written on the JVM side gives the picker result a file that can be decoded
        // and uploaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        for (int id : new int[] {R.id.idcard_picture1, R.id.idcard_picture2}) {
            View picture = detail.findViewById(id);
            picture.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The pick result carries the file's URI, as a gallery app would return it.
            shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The picture's tag holds the uploaded URL once the upload is done, so each picture
            // waits for its own upload before the next one starts.
            TestSupport.waitFor(() -> String.valueOf(picture.getTag(R.id.image_subno)).startsWith("http"));
        }
        submit.performClick();
        // The screen finishes itself only after the server has accepted the submission.
        TestSupport.waitFor(detail::isFinishing);
        JSONObject signed = contract(7);
        assertEquals("unhanded", signed.getString("state"));
        assertEquals("HT20249007", signed.getString("contractNo"));
        // The stored back-of-card URL shows that the uploaded photo reached the record.
        assertTrue(signed.getString("idBackUrl").startsWith("http"));
    }

    @Test
    public void changesTheReSignPerson() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        ContractManagementActivity screen = open(2);
        TestSupport.waitFor(() -> inRow(page(screen), "何佳", R.id.rb_select) != null);
        inRow(page(screen), "何佳", R.id.rb_select).performClick();
        // The sign button is looked up from the text of a shown row or header, and it opens the
        // change screen for the ticked contract.
        inRow(page(screen), "浙江理工大学", R.id.bt_sign).performClick();
        ChangeMianqianPersonActivity change = (ChangeMianqianPersonActivity) TestSupport.next(screen);
        // The change screen lists the ticked contract as its code and person name, separated by
        // two spaces.
        assertEquals("HT20240008  何佳",
                ((TextView) change.findViewById(R.id.change_person_contracts)).getText().toString());
        // The test waits for the loading dialog to close, so the list of people has arrived before
        // the picker is opened.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        TextView person = (TextView) change.findViewById(R.id.change_person_name);
        person.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView names = (ListView) popup.getContentView();
        int index = -1;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            // Picks the entry by its "name(id)" text; the index stays -1 if no entry matches.
            if ("刘洋(10004)".equals(String.valueOf(names.getAdapter().getItem(i)))) {
                index = i;
            }
        }
        // Choosing an entry writes its text into the person field, which the next assert reads
        // back.
        names.performItemClick(null, index, index);
        assertEquals("刘洋(10004)", person.getText().toString());
        change.findViewById(R.id.change_person_submit).performClick();
        TestSupport.waitFor(() -> "10004".equals(contract(8).getString("holder")));
        assertEquals("buqian", contract(8).getString("state"));
        // The change hands the contract to 10004, keeps it in the buqian state, and records 10002,
        // the user who made the change, as buqianOperId.
        assertEquals("10002", contract(8).getString("buqianOperId"));
    }

    @Test
    public void showsTheStatistics() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        ContractManagementActivity screen = open(3);
        // The "more" link on the statistics tab opens the full statistics screen.
        page(screen).findViewById(R.id.contract_more).performClick();
        BaseActivity more = (BaseActivity) TestSupport.next(screen);
        assertTrue(more instanceof ContractStatisticsMoreActivity);
        TextView text = (TextView) more.findViewById(R.id.contract_statistics_text);
        TestSupport.waitFor(() -> text.getText().length() > 0);
        // The sentence carries the counts for the contracts seeded for 10004, in three states.
        assertEquals("未上缴2份，已上缴待回收2份，待补签1份", text.getText().toString());
    }
}
