/*
 * Robolectric tests that sign a user in, open the user centre and click through to one settings
 * screen per test, then check both what the screen shows (toast, next activity, visible text) and
 * what the in-process server's store now holds for that user. The helpers chain a click with
 * TestSupport.next to get the activity the click started, so a test reads as a path of taps. Users
 * "10001" and "10004" sign in with the same password.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.detail.AichrenDetailActivity;
import com.ralbetra.aichren.model.CenterHelp;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 5, user centre and security settings: password, bank card, Alipay, bind status, address, logout, about, service. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobTest {
    /**
     * Runs before every test. mismatchedNewPasswordsAreRefused still expects "pass1234" in the
     * store, which holds whatever order the tests run in only if this resets what
     * changesThePassword wrote.
     */
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /**
     * Signs in before launching, so the user centre is created with that user's session already
     * saved. The cast holds because the intent names UserCenterActivity explicitly.
     */
    private static UserCenterActivity userCenter(String user) throws Exception {
        TestSupport.signIn(user, "pass1234");
        return (UserCenterActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
    }

    /**
     * Clicks the view with the given id, then returns whichever activity that click started, as
     * TestSupport.next resolves it from the source activity.
     */
    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return TestSupport.next(from);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The input dialog holds its editor as the first child of its content frame, and this cast
     * relies on that layout.
     */
    private static EditText inputOf(Dialog dialog) {
        return (EditText) ((FrameLayout) dialog.findViewById(R.id.widget_dialog_content)).getChildAt(0);
    }

    /**
     * Reaches the password editor the way a user does, through the security screen, signed in as
     * "10004".
     */
    private EditPasswordActivity editPassword() throws Exception {
        Activity security = open(userCenter("10004"), R.id.id_user_center_security_layout);
        return (EditPasswordActivity) open(security, R.id.gestureSetTextView);
    }

    @Test
    public void changesThePassword() throws Exception {
        EditPasswordActivity edit = editPassword();
        type(edit, R.id.edit_password_old, "pass1234");
        type(edit, R.id.edit_password_new, "abcd5678");
        type(edit, R.id.edit_password_confirm, "abcd5678");
        edit.findViewById(R.id.edit_password_submit).performClick();
        // Taken right after the click, so the success path navigates onward synchronously.
        Activity home = TestSupport.next(edit);
        assertEquals("密码修改成功", TestSupport.toast());
        assertTrue(home instanceof HomeActivity);
        // The home screen is reopened with the task extra "usercenter", and the test checks that
        // extra.
        assertEquals("usercenter", home.getIntent().getStringExtra("task"));
        // The store is read directly, which proves the new password was kept and not just
        // reported.
        assertEquals("abcd5678", Server.store().user("10004").getString("pwd"));
    }

    @Test
    public void mismatchedNewPasswordsAreRefused() throws Exception {
        EditPasswordActivity edit = editPassword();
        type(edit, R.id.edit_password_old, "pass1234");
        type(edit, R.id.edit_password_new, "abcd5678");
        type(edit, R.id.edit_password_confirm, "abcd5679");
        edit.findViewById(R.id.edit_password_submit).performClick();
        // The refusal text comes from a string resource, so it is compared through getString. The
        // unchanged store shows that the mismatch left the password as it was.
        assertEquals(edit.getString(R.string.password_not_match), TestSupport.toast());
        assertEquals("pass1234", Server.store().user("10004").getString("pwd"));
    }

    @Test
    public void bindsABankCardButThePaymentAnswersUnpaid() throws Exception {
        UserBankActivity bank = (UserBankActivity) open(userCenter("10001"), R.id.id_user_center_blank_layout);
        // The tip is the bank_tip resource, a space, then a value the server holds for user
        // "10001". Waiting for it shows that the screen's data has loaded.
        TestSupport.waitFor(() -> TestSupport.text(bank, R.id.bank_tips_id).equals(bank.getString(R.string.bank_tip) + " 6222"));
        // The submit button stays unclickable until a card number is typed.
        assertFalse(bank.submitButton.isClickable());
        type(bank, R.id.user_bind_cardnumber, "6222020202021234");
        assertTrue(bank.submitButton.isClickable());
        bank.submitButton.performClick();
        // The payment step answers with a failure toast, which is polled for because it comes
        // after the request.
        TestSupport.waitFor(() -> "支付服务不可用".equals(TestSupport.toast()));
        JSONObject card = Server.store().user("10001").getJSONObject("bankcard");
        // The card is still stored, with status "2" and card_no keeping only the last four digits:
        // "6222020202021234" is kept as "1234".
        assertEquals("2", card.getString("status"));
        assertEquals("1234", card.getString("card_no"));
        // The failed payment leaves the bank screen open.
        assertFalse(bank.isFinishing());
    }

    @Test
    public void changesTheAlipayAccount() throws Exception {
        AliPayActivity ali = (AliPayActivity) open(userCenter("10004"), R.id.id_user_center_removeto_ali_layout);
        // Submitting with the account field empty only shows a prompt and sends nothing that the
        // test observes.
        ali.findViewById(R.id.alipay_submit).performClick();
        assertEquals("请输入支付宝账号", TestSupport.toast());

        type(ali, R.id.alipay_account_input, "new10004@alipay.test");
        ali.findViewById(R.id.alipay_submit).performClick();
        // The screen finishes once the server has answered, so the test waits for that before
        // reading the store.
        TestSupport.waitFor(ali::isFinishing);
        assertEquals("修改支付宝账号成功", TestSupport.toast());
        assertEquals("new10004@alipay.test", Server.store().user("10004").getString("aliaccount"));
        // The change is kept in two places: on the server and in the locally saved user that
        // UserManager loads.
        assertEquals("new10004@alipay.test", UserManager.loadUser().getAliaccount());
    }

    @Test
    public void showsTheBoundFinanceAccount() throws Exception {
        BindAxdStatusActivity bind = (BindAxdStatusActivity) open(userCenter("10001"), R.id.idle_set);
        // The detail block becomes visible only once the bound account has loaded.
        TestSupport.waitFor(() -> bind.detailLayout.getVisibility() == View.VISIBLE);
        JSONObject axd = Server.store().user("10001").getJSONObject("axd");
        // Each label must match the matching field of the store's "axd" object for this user.
        assertEquals(axd.getString("username"), TestSupport.text(bind, R.id.bind_axd_name));
        assertEquals(axd.getString("telephone"), TestSupport.text(bind, R.id.bind_axd_phone));
        assertEquals(axd.getString("usercard"), TestSupport.text(bind, R.id.bind_axd_card));
    }

    @Test
    public void bindStatusNeedsARealNameFirst() throws Exception {
        // Builds the session by hand instead of calling userCenter, because the saved user must
        // lose its ID card number before the centre is created.
        TestSupport.signIn("10004", "pass1234");
        User user = UserManager.loadUser();
        // An empty usercard makes the bind-status entry refuse to open.
        user.setUsercard("");
        UserManager.saveUser(user);
        UserCenterActivity center = (UserCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.findViewById(R.id.idle_set).performClick();
        // No activity is started. A dialog carrying the un_auth_start message is shown instead.
        assertNull(shadowOf(center).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(center.getString(R.string.un_auth_start),
                ((TextView) dialog.findViewById(R.id.widget_dialog_message)).getText().toString());
    }

    @Test
    public void changesTheFamilyAddress() throws Exception {
        // The family address is edited from the detail list that this user-centre row opens.
        AichrenDetailActivity detail = (AichrenDetailActivity) open(userCenter("10004"),
                R.id.id_user_center_user_baobiao_layout);
        ListView list = (ListView) detail.findViewById(R.id.listView);
        // The address is row index 7 (the eighth row), so the list must hold more than seven rows
        // before it is tapped.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 7);
        // Tapping with a null view still reaches the list's item click listener, with position and
        // id both 7.
        list.performItemClick(null, 7, 7);
        Dialog input = ShadowDialog.getLatestDialog();

        // An empty entry is refused with a toast, and the dialog stays open so the user can retry.
        inputOf(input).setText("");
        input.findViewById(R.id.widget_dialog_positive).performClick();
        assertEquals(detail.getString(R.string.dialog_input_error), TestSupport.toast());
        assertTrue(input.isShowing());

        // A non-empty address is accepted. The screen navigates to home with task "usercenter" and
        // the store keeps the text.
        inputOf(input).setText("浙江省杭州市滨江区江南大道1号");
        input.findViewById(R.id.widget_dialog_positive).performClick();
        Activity home = TestSupport.next(detail);
        assertEquals("修改家庭地址成功", TestSupport.toast());
        assertEquals("usercenter", home.getIntent().getStringExtra("task"));
        assertEquals("浙江省杭州市滨江区江南大道1号", Server.store().user("10004").getString("familyaddr"));
    }

    @Test
    public void logoutLeadsToLogin() throws Exception {
        UserCenterActivity center = userCenter("10004");
        center.findViewById(R.id.id_user_center_signout_btn).performClick();
        // Logout ends asynchronously, so the test polls until an activity start is queued before
        // consuming it.
        TestSupport.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals("logout", intent.getStringExtra("task"));
        // The locally saved user is cleared as part of logging out.
        assertNull(UserManager.loadUser());
        // Creating HomeActivity with the logout intent must make it start LoginActivity and finish
        // itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).create().get();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = open(userCenter("10004"), R.id.id_user_center_about_layout);
        assertTrue(about instanceof AboutActivity);
        // Only the prefix is checked, so the version number itself can change without breaking the
        // test.
        assertTrue(TestSupport.text(about, R.id.about_version).startsWith("版本"));
    }

    @Test
    public void customerServiceShowsTheHelpItIsGiven() throws Exception {
        UserCenterActivity center = userCenter("10004");
        // The help data (telephone, email, help url) is read from the server store that the centre
        // loads it from.
        JSONObject help = Server.store().data.getJSONObject("help");
        // The phone label fills in only after the help request answers, so the click waits for it.
        TestSupport.waitFor(() -> help.getString("customertel").equals(center.phoneText.getText().toString()));
        center.findViewById(R.id.id_user_center_email_layout).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        // The whole help object travels to the service screen as a serializable extra under
        // "from_user_center".
        assertEquals(help.getString("customertel"),
                ((CenterHelp) intent.getSerializableExtra("from_user_center")).getCustomertel());
        Activity service = TestSupport.start(intent);
        assertEquals(help.getString("customertel"), TestSupport.text(service, R.id.service_tel));
        assertEquals(help.getString("email"), TestSupport.text(service, R.id.service_email));

        // The help link is handed to the system as an ACTION_VIEW intent carrying the help url.
        service.findViewById(R.id.service_helpurl).performClick();
        Intent web = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(help.getString("helpurl"), web.getDataString());
    }
}
