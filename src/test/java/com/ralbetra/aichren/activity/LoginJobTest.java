/*
 * Walks the login flows through LoginActivity and the screens it starts. Robolectric does not
 * deliver a finished screen's result to its caller, so each result is passed back by hand with
 * receiveResult. typeLogin fills in the fields and clicks login. sendCode and enterCode drive the
 * SMS screen with the code the server recorded for the phone. awaitResult waits until a screen
 * finishes with RESULT_OK and returns its result intent. Outcomes are checked on the server
 * (stored passwords), in UserManager and SessionUtils, and by which activity login starts next.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Job 2, login: id or phone and password, the SMS check, the forced change of a default password, a password found again by SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /**
     * Builds a fresh login screen on each call, types the user (id or phone) and password, and
     * clicks login; the caller waits for the outcome.
     */
    private static LoginActivity typeLogin(String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.editText_password)).setText(pwd);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    /** On the SMS screen: asks for the code and waits for it. */
    private static String sendCode(LoginSmsActivity sms, String phone) {
        sms.findViewById(R.id.button_send_sms).performClick();
        // Any code recorded for the phone ends the wait, and that code is returned.
        TestSupport.waitFor(() -> Server.lastSmsCode(phone) != null);
        return Server.lastSmsCode(phone);
    }

    private static void enterCode(LoginSmsActivity sms, String code) {
        ((EditText) sms.findViewById(R.id.editText_sms_code)).setText(code);
        sms.findViewById(R.id.button_login).performClick();
    }

    private static Intent awaitResult(Activity a) {
        // The test fails if the screen finishes with any result code other than RESULT_OK.
        TestSupport.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void idPasswordAndSmsCodeLeadHome() {
        LoginActivity login = typeLogin("10004", "pass1234");
        LoginSmsActivity sms = (LoginSmsActivity) TestSupport.next(login);
        // Logging in by id 10004 passes that user's phone to the SMS screen.
        assertEquals("13800000004", sms.getIntent().getStringExtra("phone"));

        String code = sendCode(sms, "13800000004");
        // Picks a code that surely differs from the sent one: 000001 if the sent code is 000000,
        // otherwise 000000.
        enterCode(sms, code.equals("000000") ? "000001" : "000000");
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.toast()));
        assertFalse(sms.isFinishing());

        enterCode(sms, code);
        Intent result = awaitResult(sms);
        // receiveResult finds the request code by matching the intent login started, then delivers
        // the SMS screen's result to login.
        shadowOf(login).receiveResult(sms.getIntent(), Activity.RESULT_OK, result);

        assertTrue(TestSupport.next(login) instanceof HomeActivity);
        assertEquals("10004", UserManager.loadUser().getUserid());
        // The stored login id is the one that was typed.
        assertEquals("10004", SessionUtils.getLoginId());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        LoginActivity login = typeLogin("10004", "wrong999");
        TestSupport.waitFor(() -> "用户名或密码错误".equals(TestSupport.toast()));
        // A failed login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void defaultPasswordMustBeChangedThenGestureSetup() {
        // Logs in by phone with the password the server treats as a default, so after the SMS step
        // login must start the change screen.
        LoginActivity login = typeLogin("13800000006", "123456");
        LoginSmsActivity sms = (LoginSmsActivity) TestSupport.next(login);
        enterCode(sms, sendCode(sms, "13800000006"));
        shadowOf(login).receiveResult(sms.getIntent(), Activity.RESULT_OK, awaitResult(sms));

        LoginDefaulPasswordtActivity change = (LoginDefaulPasswordtActivity) TestSupport.next(login);
        ((EditText) change.findViewById(R.id.editText_password)).setText("abcd1234");
        ((EditText) change.findViewById(R.id.editText_password_confirm)).setText("abcd1235");
        ((ViewGroup) change.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick();
        // Mismatched fields are rejected with a toast before anything is sent.
        assertEquals(change.getString(R.string.password_not_match), TestSupport.toast());

        ((EditText) change.findViewById(R.id.editText_password_confirm)).setText("abcd1234");
        ((ViewGroup) change.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick();
        // Once both fields match, the change screen finishes with RESULT_OK, and its result goes
        // back to login.
        shadowOf(login).receiveResult(change.getIntent(), Activity.RESULT_OK, awaitResult(change));

        // The new password reaches the server under user 10006.
        assertEquals("abcd1234", Server.store().user("10006").getString("pwd"));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is asked to run the gesture setup next.
        assertEquals("gesturesetting", home.getStringExtra("task"));
        // The login id is the phone that was typed, not the user id.
        assertEquals("13800000006", SessionUtils.getLoginId());
    }

    @Test
    public void passwordFoundAgainBySms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textView_login_forgot_password).performClick();
        LoginFoundPasswordtActivity found = (LoginFoundPasswordtActivity) TestSupport.next(login);

        ((EditText) found.findViewById(R.id.editText_login_foundpassword_phone)).setText("13800000002");
        found.findViewById(R.id.button_send_sms).performClick();
        TestSupport.waitFor(() -> Server.lastSmsCode("13800000002") != null);
        ((EditText) found.findViewById(R.id.editText_sms_code)).setText(Server.lastSmsCode("13800000002"));
        ((EditText) found.findViewById(R.id.editText_password)).setText("newpass99");
        ((EditText) found.findViewById(R.id.editText_password_confirm)).setText("newpass99");
        ((ViewGroup) found.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick();

        TestSupport.waitFor(found::isFinishing);
        assertEquals(found.getString(R.string.found_password_success), TestSupport.toast());
        // Phone 13800000002 belongs to user 10002, whose stored pwd is now the new one.
        assertEquals("newpass99", Server.store().user("10002").getString("pwd"));
    }
}
