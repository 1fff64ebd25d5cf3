/*
 * Tests picking a photo from the gallery and uploading it through the held-ID-card image slot of
 * AiChrenOpenMianqActivity. Setup signs in as 10002 and opens the screen with an AcrInfoDetails
 * for agent 10004 whose upuserid is 10002. Clicking the slot shows a PhotoPickDialog. Its pick
 * button starts an ACTION_PICK activity for a result, which the test answers with receiveResult. A
 * finished upload shows up as a URL tagged on the slot under bitmap_tag. activityResultListeners
 * must be empty after a pick, a cancel or a dismissed dialog.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.team.AiChrenOpenMianqActivity;
import com.ralbetra.aichren.model.AcrInfoDetails;
import com.ralbetra.aichren.widget.PhotoPickDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Job 16, photo pick and upload, through the face-sign application screen's photo slots. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickJobTest {
    /**
     * Rebuilt before every test, so each test starts with an empty slot.
     */
    private AiChrenOpenMianqActivity screen;
    private ImageView slot;

    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
        TestSupport.signIn("10002", "pass1234");
        // The agent passed to the screen as the aichren extra; its realname is copied from the
        // server's record for 10004.
        AcrInfoDetails agent = new AcrInfoDetails();
        agent.setUserid("10004");
        agent.setRealname(Server.store().user("10004").getString("realname"));
        agent.setUpuserid("10002");
        // as XyjlTeamAichrenDetailActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChrenOpenMianqActivity.class);
        intent.putExtra("aichren", agent);
        screen = (AiChrenOpenMianqActivity) TestSupport.start(intent);
        slot = (ImageView) screen.findViewById(R.id.image_hold_idcard);
    }

    private ShadowActivity.IntentForResult pickFromGallery() {
        slot.performClick();
        // The slot click must have opened the picker dialog as the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoPickDialog);
        dialog.findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker must ask for the gallery with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        return pick;
    }

    /** Picks a new photo in the gallery and waits for its upload to fill the slot. */
    private void pickAndUpload() throws Exception {
        File photo = new File(screen.getCacheDir(), "picked.png");
        // Writes a real 64 by 48 PNG with javax.imageio, so the picked file holds an image that
        // can be decoded.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowActivity.IntentForResult pick = pickFromGallery();
        // The gallery's answer: RESULT_OK, with the file's URI as data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload ends asynchronously; a non-empty tag on the slot marks that it is done.
        TestSupport.waitFor(() -> !TextUtils.isEmpty((String) slot.getTag(R.id.bitmap_tag)));
    }

    @Test
    public void pickedPhotoIsUploadedAndShownInItsSlot() throws Exception {
        pickAndUpload();
        assertTrue(screen.activityResultListeners.isEmpty()); // the used picker takes no later results

        String url = (String) slot.getTag(R.id.bitmap_tag);
        // The URL must sit under server_url plus "img/"; on failure the message shows the URL.
        assertTrue(url, url.startsWith(screen.getString(R.string.server_url) + "img/"));
        assertEquals("照片上传成功", TestSupport.toast());
        // Fetches the uploaded file over HTTP; a 200 status and at least one byte show that the
        // server holds it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void aCancelledPickOrPickerUploadsNothingAndThePickerServesAgain() throws Exception {
        ShadowActivity.IntentForResult pick = pickFromGallery();
        // A cancelled pick with null data, which is how a picker answers when nothing is chosen.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> true);
        // No URL was tagged on the slot, so nothing was uploaded.
        assertTrue(TextUtils.isEmpty((String) slot.getTag(R.id.bitmap_tag)));
        assertTrue(screen.activityResultListeners.isEmpty());

        slot.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoPickDialog);
        // Back closes the dialog without starting the gallery.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertTrue(screen.activityResultListeners.isEmpty());

        // A full pick still works after both, so neither left the picker unable to serve.
        pickAndUpload();
    }
}
