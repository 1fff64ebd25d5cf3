/*
 * Drives the cash-out entry and the SMS check screen under Robolectric and checks them against the
 * Server store. applyMoney() opens the apply screen the way the user centre does: it clicks the
 * centre's row and takes the activity the centre started, so a user must be signed in first.
 * authSms() signs in as 10004 and starts AuthSmsActivity directly with a phone extra. Assertions
 * compare what the screens start, toast or return with values read back through Server.store() and
 * Server.lastSmsCode.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.CountdownTicker;
import com.ralbetra.aichren.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Missing screens: applying to cash out (the apply and result pages), and the face-sign SMS check. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAndAuthSmsJobTest {
    /**
     * The phone extra given to AuthSmsActivity; the same number is used to read the sent code back
     * and to check it in the store, so all three uses must agree.
     */
    private static final String PHONE = "13900001234";

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test starts from the server state that freshServer sets
        // up.
        TestSupport.freshServer();
    }

    /** As the user centre opens it: its "申请变现" row, shown to role 1 alone. */
    private static ApllyMoneyMainActivity applyMoney() {
        UserCenterActivity center = (UserCenterActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        // TestSupport.next takes the activity the centre started from this click, so the row must
        // start exactly one screen.
        center.findViewById(R.id.apllymoneyLayout).performClick();
        return (ApllyMoneyMainActivity) TestSupport.next(center);
    }

    @Test
    public void applyOpensTheUsersApplyPage() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        ApllyMoneyMainActivity apply = applyMoney();
        apply.findViewById(R.id.apply_money_apply).performClick();
        Activity web = TestSupport.next(apply);
        assertTrue(web instanceof WebViewActivity);
        // The url extra must equal the applyurl stored on the server for user 10001.
        assertEquals(Server.store().user("10001").getString("applyurl"), web.getIntent().getStringExtra("url"));
    }

    @Test
    public void anEntryWithoutAPageIsNotOpenYet() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        User user = UserManager.loadUser();
        // Saving an empty resulturl makes the result entry show the toast instead of starting a
        // page.
        user.setResulturl("");
        UserManager.saveUser(user);
        ApllyMoneyMainActivity apply = applyMoney();
        apply.findViewById(R.id.apply_money_result).performClick();
        assertEquals("暂未开放", TestSupport.toast());
        // A null next activity shows that the click started nothing.
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    private static AuthSmsActivity authSms() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // nothing in the app starts it: started with the extra it reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthSmsActivity.class);
        intent.putExtra("phone", PHONE);
        return (AuthSmsActivity) TestSupport.start(intent);
    }

    @Test
    public void sendsTheCodeAndReturnsIt() throws Exception {
        AuthSmsActivity auth = authSms();
        Button send = (Button) auth.findViewById(R.id.auth_sms_send);
        send.performClick();
        // The code is read only after the success toast, so lastSmsCode returns the code this
        // click asked for.
        TestSupport.waitFor(() -> "获取验证码成功".equals(TestSupport.toast()));
        String code = Server.lastSmsCode(PHONE);
        // A tick count above zero shows that the click started the shared countdown.
        assertTrue(CountdownTicker.getInstance().tickCount > 0);
        // The button may be disabled only after the click returns, hence the wait.
        TestSupport.waitFor(() -> !send.isEnabled());

        ((EditText) auth.findViewById(R.id.auth_sms_code)).setText(code);
        auth.findViewById(R.id.auth_sms_next).performClick();
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent data = shadowOf(auth).getResultIntent();
        assertTrue(data.getBooleanExtra("needauth", false));
        assertEquals(code, data.getStringExtra("authcode"));
        // The store must still accept this code for this phone under type 4.
        assertTrue(Server.store().useSmsCode(PHONE, "4", code)); // sent as a face-sign code (type 4)
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        AuthSmsActivity auth = authSms();
        // With no code typed, the screen must refuse with a toast and stay open.
        auth.findViewById(R.id.auth_sms_next).performClick();
        assertEquals("请输入短信验证码", TestSupport.toast());
        assertFalse(auth.isFinishing());
    }
}
