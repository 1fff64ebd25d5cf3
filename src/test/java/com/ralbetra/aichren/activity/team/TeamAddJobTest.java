package com.ralbetra.aichren.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Job 13, adding a member: from the team screen's add button through the id-card check (risk check and
 * credit status), the phone check (SMS type 6) and the member form, to the new member on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamAddJobTest {
    private static final String CARD = "330102200303151318";
    private static final String PHONE = "15000001301";

    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /** Hands the result of a finished step back to the chain screen that asked for it. */
    private static void backTo(Activity chain, Activity done) {
        TestSupport.waitFor(done::isFinishing);
        shadowOf(chain).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void submit(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(R.id.submit).performClick();
    }

    @Test
    public void campusManagerAddsACheckedCustomerAsManager() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        Activity team = Robolectric.buildActivity(XyjlTeamActivity.class).setup().get();
        ((ViewGroup) team.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick();
        Activity chain = TestSupport.next(team);
        assertTrue(chain instanceof TeamAddActivity);

        Activity card = TestSupport.next(chain);
        assertTrue(card instanceof TeamAddUsercardCheckActivity);
        submit(card, R.id.usercard, "330102200303151319");
        assertEquals("身份证号码无效，不是合法的身份证号码", TestSupport.toast());
        submit(card, R.id.usercard, CARD);
        backTo(chain, card);

        Activity phone = TestSupport.next(chain);
        assertTrue(phone instanceof TeamAddPhoneCheckActivity);
        assertEquals(PHONE, ((TextView) phone.findViewById(R.id.phone)).getText().toString());
        phone.findViewById(R.id.send).performClick();
        TestSupport.waitFor(() -> Server.lastSmsCode(PHONE) != null);
        submit(phone, R.id.check, "000000");
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.toast()));
        submit(phone, R.id.check, Server.lastSmsCode(PHONE));
        backTo(chain, phone);

        Activity form = TestSupport.next(chain);
        assertTrue(form instanceof TeamAddMemberActivity);
        submit(form, R.id.home_address, "浙江省杭州市西湖区文三路 1 号");
        Activity home = TestSupport.next(form);
        assertTrue(home instanceof HomeActivity);
        assertEquals("usercenter", home.getIntent().getStringExtra("task"));

        JSONObject added = Server.store().find("users", "usercard", CARD);
        assertNotNull(added);
        assertEquals("方圆", added.getString("realname"));
        assertEquals(PHONE, added.getString("telphone"));
        assertEquals(2, added.getIntValue("role"));
        assertEquals("R10002", added.getString("upregionalid"));
        assertEquals("浙江省杭州市西湖区文三路 1 号", added.getString("familyaddr"));
    }
}
