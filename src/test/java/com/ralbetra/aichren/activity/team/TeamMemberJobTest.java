/*
 * Covers two actions taken on a single member, each started straight on a detail screen with
 * hand-built extras. The first test opens an agent's face-sign application form, pick a school
 * through a picker dialog, fills four photo slots with pickPhoto, and checks the application
 * stored on the server. The second test lets a campus manager leave through an input dialog, first
 * with an empty reason and then with a real one. Both tests end on the home screen with a toast
 * and then read the server store to see what changed.
 */
package com.ralbetra.aichren.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.Dxc;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.model.Xyjl;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 13, acting on a member: applying for an agent's face-sign authority, and a campus manager leaving the team. */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /** Fills a photo slot as a user does: tap it, pick from the gallery, and wait for the upload. */
    private static void pickPhoto(Activity a, int slot, File image) {
        // Tapping a slot opens a dialog whose pick-photo button starts a gallery request. The
        // request is answered with the file's URI through receiveResult. The slot's bitmap_tag
        // holds the upload's address once it is done, and TextUtils.isEmpty treats both null and
        // empty as not yet done.
        View view = a.findViewById(slot);
        view.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TestSupport.waitFor(() -> !TextUtils.isEmpty((String) view.getTag(R.id.bitmap_tag)));
    }

    @Test
    public void campusManagerAppliesForAnAgentsFaceSignAuthority() throws Exception {
        TestSupport.signIn("10002", "pass1234");
        // Only the id is set; the detail screen loads the rest of the agent from the server.
        Aichren agent = new Aichren();
        agent.setUserid("10005");
        Activity detail = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                XyjlTeamAichrenDetailActivity.class).putExtra("aichren", agent));
        View open = detail.findViewById(R.id.btn_mianq);
        // The button's visibility is only checked once the detail rows have loaded.
        TestSupport.waitFor(() -> ((ListView) detail.findViewById(R.id.list)).getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Activity form = TestSupport.next(detail);
        assertTrue(form instanceof AiChrenOpenMianqActivity);

        // An empty form is refused first for having no school.
        form.findViewById(R.id.button_submit).performClick();
        assertEquals("请选择所管辖的学校", TestSupport.toast());

        form.findViewById(R.id.text_school).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MianqSchoolPickerDialog);
        ListView schools = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvCommon);
        // The first school in the picker is taken; the stored schoolId of S1 below depends on it
        // being the first row.
        schools.performItemClick(schools.getAdapter().getView(0, null, schools), 0, 0);

        // One small blank PNG in a temp file serves all four slots.
        File image = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        pickPhoto(form, R.id.image_hold_idcard, image);
        pickPhoto(form, R.id.image_idcard_back, image);
        pickPhoto(form, R.id.image_door_plate, image);
        pickPhoto(form, R.id.image_room_interior, image);
        form.findViewById(R.id.button_submit).performClick();

        Activity home = TestSupport.next(form);
        assertTrue(home instanceof HomeActivity);
        assertEquals("申请已提交成功，请等待审核通过", TestSupport.toast());
        JSONObject apply = Server.store().user("10005").getJSONObject("mianqianApply");
        assertNotNull(apply);
        assertEquals("S1", apply.getString("schoolId"));
        // The stored roomUrl must equal the slot's tag, so the tag is what the form sends.
        assertEquals(form.findViewById(R.id.image_room_interior).getTag(R.id.bitmap_tag), apply.getString("roomUrl"));
    }

    @Test
    public void districtManagerLetsACampusManagerLeave() throws Exception {
        TestSupport.signIn("10001", "pass1234");
        // Each extra carries only the ids and names the screen needs, standing in for what the
        // team chain would pass along.
        Dxc dxc = new Dxc();
        dxc.setDxcid("D1");
        dxc.setName("下沙大学城");
        School school = new School();
        school.setSchoolid("S1");
        school.setName("浙江理工大学");
        TeamDxcsInfo info = new TeamDxcsInfo();
        info.setRegionalid("R10001");
        Xyjl xyjl = new Xyjl();
        xyjl.setUserid("10002");
        xyjl.setRealname("李娜");
        Activity detail = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), DxcjlTeamXyjlDetailActivity.class)
                .putExtra("xyjl", xyjl).putExtra("school", school).putExtra("dxc", dxc).putExtra("teamdxcsinfo", info));
        View leave = detail.findViewById(R.id.layout_team);
        // The leave control is awaited because it shows only after the screen's data has loaded.
        TestSupport.waitFor(() -> leave.getVisibility() == View.VISIBLE);

        leave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With an empty reason, confirming shows an error toast and keeps the dialog open for
        // another try.
        dialog.findViewById(R.id.widget_dialog_positive).performClick();
        assertEquals(detail.getString(R.string.dialog_input_error), TestSupport.toast());
        assertTrue(dialog.isShowing());

        ((EditText) ((FrameLayout) dialog.findViewById(R.id.widget_dialog_content)).getChildAt(0)).setText("家中有事");
        dialog.findViewById(R.id.widget_dialog_positive).performClick();
        Activity home = TestSupport.next(detail);
        assertTrue(home instanceof HomeActivity);
        assertEquals("该校园经理已成功离职", TestSupport.toast());
        JSONObject left = Server.store().user("10002");
        // Leaving marks the user's status as left and stores the typed reason.
        assertEquals("left", left.getString("status"));
        assertEquals("家中有事", left.getString("leavereason"));
        assertFalse(dialog.isShowing());
    }
}
