/*
 * Drives the add-member chain end to end under Robolectric against a freshly reset server. Each
 * test reaches TeamAddActivity, memberForm walks its id-card and phone steps, and addAgent submits
 * the member form and checks the stored user. The chain activity stays alive while each step runs
 * as its own screen. backTo waits for a step to finish and feeds its result back into the chain,
 * which then launches the next step. The two tests differ in who signs in: one user's form already
 * names the direct manager, while the other user must pick one from a dialog.
 */
package com.ralbetra.aichren.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.SingleChoiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * Job 13, adding a member: from the team screen's add button through the id-card check (risk check and
 * credit status), the phone check (SMS type 6) and the member form, to the new member on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamAddJobTest {
    /**
     * The id number of the accepted try. addAgent later finds the new user in the store by it, so
     * the same value ties the card step to the server record.
     */
    private static final String CARD = "330102200303151318";
    private static final String PHONE = "15000001301";

    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /** Hands the result of a finished step back to the chain screen that asked for it. */
    private static void backTo(Activity chain, Activity done) {
        // A step may finish only after its server reply arrives, so the wait comes before its
        // result code and intent are read.
        TestSupport.waitFor(done::isFinishing);
        // receiveResult matches the step's own start intent to the chain's pending request, so the
        // chain's onActivityResult runs as it would on a device.
        shadowOf(chain).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Every screen passed here has its confirm button under R.id.submit; only the field being
     * typed differs.
     */
    private static void submit(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(R.id.submit).performClick();
    }

    /** Runs the add chain's id-card and phone checks, each after a refused try, up to the member form. */
    private static Activity memberForm(Activity chain) {
        // The refused try comes first. The same number with a changed last digit fails the local
        // id check and leaves the user on the card screen to try again.
        Activity card = TestSupport.next(chain);
        assertTrue(card instanceof TeamAddUsercardCheckActivity);
        submit(card, R.id.usercard, "330102200303151319");
        // This error is checked at once, with no wait, because the check happens without a server
        // reply.
        assertEquals("身份证号码无效，不是合法的身份证号码", TestSupport.toast());
        submit(card, R.id.usercard, CARD);
        backTo(chain, card);

        Activity phone = TestSupport.next(chain);
        assertTrue(phone instanceof TeamAddPhoneCheckActivity);
        // No phone is typed here: the screen must already show the number tied to CARD from the
        // card step.
        assertEquals(PHONE, ((TextView) phone.findViewById(R.id.phone)).getText().toString());
        phone.findViewById(R.id.send).performClick();
        // The right code exists only on the server's SMS record, so the send must land there
        // before the wrong and right codes are tried.
        TestSupport.waitFor(() -> Server.lastSmsCode(PHONE) != null);
        submit(phone, R.id.check, "000000");
        // Unlike the id check, this error comes back from the server, so the test waits for the
        // toast.
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.toast()));
        submit(phone, R.id.check, Server.lastSmsCode(PHONE));
        backTo(chain, phone);

        Activity form = TestSupport.next(chain);
        assertTrue(form instanceof TeamAddMemberActivity);
        // In this chain the role box arrives preset and ticked, and the manager row shows while
        // the handheld-card slot stays hidden, so the form asks for no photo.
        assertEquals("爱创人", ((CheckBox) form.findViewById(R.id.manager)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.manager)).isChecked());
        assertTrue(form.findViewById(R.id.xyjl).isShown());
        assertFalse(form.findViewById(R.id.handheld_card).isShown());
        return form;
    }

    /** Types the address, which the form shows, submits, and waits for the agent added at once. */
    private static JSONObject addAgent(Activity form) {
        assertTrue(form.findViewById(R.id.home_address).isShown());
        submit(form, R.id.home_address, "浙江省杭州市西湖区文三路 1 号");
        Activity home = TestSupport.next(form);
        assertTrue(home instanceof HomeActivity);
        // Success leaves for the home screen with the usercenter task; the form's own result still
        // has to be handed back to the chain by the caller.
        assertEquals("usercenter", home.getIntent().getStringExtra("task"));
        assertEquals("添加爱创人成功", TestSupport.toast());

        JSONObject added = Server.store().find("users", "usercard", CARD);
        assertNotNull(added);
        // Neither name, phone, role nor region is typed on the form. They can only come from the
        // earlier checks or the server, while the address comes from this form.
        assertEquals("方圆", added.getString("realname"));
        assertEquals(PHONE, added.getString("telphone"));
        assertEquals(3, added.getIntValue("role"));
        assertEquals("R10002", added.getString("upregionalid"));
        assertEquals("浙江省杭州市西湖区文三路 1 号", added.getString("familyaddr"));
        return added;
    }

    @Test
    public void campusManagerAddsACheckedCustomerAsAgentWhoShowsInItsTeam() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        Activity team = Robolectric.buildActivity(XyjlTeamActivity.class).setup().get();
        ((ViewGroup) team.findViewById(R.id.toolbar_action_layout)).getChildAt(0).performClick();
        Activity chain = TestSupport.next(team);
        assertTrue(chain instanceof TeamAddActivity);

        Activity form = memberForm(chain);
        assertEquals("李娜", ((TextView) form.findViewById(R.id.xyjl)).getText().toString());
        addAgent(form);
        backTo(chain, form);
        // Once the form's result is fed back, the chain finishes and passes RESULT_OK up to
        // whoever started it.
        assertTrue(chain.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chain).getResultCode());

        // A newly built team screen loads its list again, so finding the new agent there shows the
        // add reached the team.
        Activity again = Robolectric.buildActivity(XyjlTeamActivity.class).setup().get();
        ListView list = (ListView) again.findViewById(R.id.list);
        TestSupport.waitFor(() -> TeamJobTest.position(list, Aichren.class, a -> "方圆".equals(a.getRealname())) >= 0);
    }

    @Test
    public void districtManagerAddsAnAgentUnderAPickedCampusManager() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        // This user opens the chain directly rather than through a team screen.
        Activity chain = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), TeamAddActivity.class));
        Activity form = memberForm(chain);
        form.findViewById(R.id.submit).performClick(); // no campus manager picked yet
        assertEquals("请选择直属经理", TestSupport.toast());

        form.findViewById(R.id.xyjl).performClick();
        // The dialog is awaited because the list of managers to pick from has to load first.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog);
        ListView names = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvCommon);
        int p = TeamJobTest.position(names, XyjlDetail.class, x -> "李娜".equals(x.getRealname()));
        names.performItemClick(null, p, p);
        assertEquals("李娜", ((TextView) form.findViewById(R.id.xyjl)).getText().toString());
        // upuserid shows that the picked manager, not the signed-in user, became the new agent's
        // superior.
        assertEquals("10002", addAgent(form).getString("upuserid"));
    }
}
