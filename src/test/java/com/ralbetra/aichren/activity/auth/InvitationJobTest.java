/*
 * Robolectric tests for inviting a customer to face-sign. form() signs in agent "10004", opens the
 * invitation screen, types a phone number and picks a date one year ahead with MianqianJobTest's
 * picker helper. Each test then submits and checks the toast, whether the screen finished, and the
 * store's customer "A1014".
 */
package com.ralbetra.aichren.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Job 8, invitation: an agent invites a registered user to face-sign at a chosen time. */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /** The invitation screen as the home menu opens it, with the phone typed and next year's date picked. */
    static Activity form(String phone) throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity invite = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), InvitationAuthActivity.class));
        ((EditText) invite.findViewById(R.id.ii_phone_input)).setText(phone);
        invite.findViewById(R.id.ii_layout_date).performClick();
        // Stepping the year wheel one ahead gives a future date.
        MianqianJobTest.pickNextYear();
        return invite;
    }

    @Test
    public void invitedUserAwaitsFaceSign() throws Exception {
        // An 11-digit number is accepted. The customer moves to stage "mianqian", owned by the
        // inviting agent.
        Activity invite = form("15000001014");
        invite.findViewById(R.id.btn_invitation_submit).performClick();
        TestSupport.waitFor(invite::isFinishing);
        assertEquals("邀请成功，请到待面签中查看", TestSupport.toast());
        JSONObject c = Server.store().find("customers", "id", "A1014");
        assertEquals("mianqian", c.getString("stage"));
        assertEquals("10004", c.getString("ownerid"));
    }

    @Test
    public void shortPhoneIsRefused() throws Exception {
        // Only 10 digits: refused with a toast, the screen stays open, and the customer keeps no
        // owner.
        Activity invite = form("1500000101");
        invite.findViewById(R.id.btn_invitation_submit).performClick();
        assertEquals("输入的手机号位数不正确", TestSupport.toast());
        assertFalse(invite.isFinishing());
        assertTrue(Server.store().find("customers", "id", "A1014").getString("ownerid") == null);
    }
}
