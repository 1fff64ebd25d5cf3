/*
 * Tests RecommendInstallActivity opened with the signed-in user's download URL: the QR code it
 * draws and its share popup. First the log line tagged "pinUrl: " is checked for the text the code
 * should hold. The bitmap from the qrimage view is then decoded with zxing and must give the same
 * text. openShare clicks the third child of app_layout and returns the grid of share targets from
 * the newest popup window.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


/** Job 14, recommend install: the QR code of the download address and the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecommendInstallJobTest {
    private User user;
    /**
     * Started fresh before every test with the url extra, as the screen is opened from the home
     * menu.
     */
    private RecommendInstallActivity screen;

    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
        user = TestSupport.signIn("10004", "pass1234");
        // as HomeItemClickListener opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendInstallActivity.class);
        intent.putExtra("url", user.getDownloadurl());
        screen = (RecommendInstallActivity) TestSupport.start(intent);
    }

    private GridView openShare() {
        ((ViewGroup) screen.findViewById(R.id.app_layout)).getChildAt(2).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (GridView) popup.getContentView().findViewById(R.id.popup_share_content_gridview);
    }

    @Test
    public void qrCodeCarriesTheDownloadAddressAndSmsShareReportsNoService() throws Exception {
        // the text the code is made of, as the screen logs it
        assertEquals(user.getDownloadurl() + "?acrCode=" + user.getUserid(), ShadowLog.getLogsForTag("pinUrl: ").get(0).msg);
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrimage)).getDrawable()).getBitmap();
        // The code is drawn as wide as the screen is in pixels.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, qr.getWidth());
        // the code reads back, with the logo in its centre, as scanners read it (transparent pixels are white),
        // with either of zxing's ways to tell dark from light
        int[] argb = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(argb, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < argb.length; i++) {
            // Pixels with alpha under 128 become opaque white; a fully transparent black pixel,
            // for example, would otherwise read as dark.
            argb[i] = Color.alpha(argb[i]) < 128 ? Color.WHITE : argb[i];
        }
        LuminanceSource pixels = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), argb);
        // Decodes once per binarizer, and each must give the URL followed by ?acrCode= and the
        // user id.
        for (Binarizer binarizer : new Binarizer[] {new HybridBinarizer(pixels), new GlobalHistogramBinarizer(pixels)}) {
            assertEquals(user.getDownloadurl() + "?acrCode=" + user.getUserid(),
                    new QRCodeReader().decode(new BinaryBitmap(binarizer)).getText());
        }

        GridView targets = openShare();
        // The target at position 5 must fail with the share_error toast and close the popup.
        targets.performItemClick(null, 5, 5);
        TestSupport.waitFor(() -> screen.getString(R.string.share_error).equals(TestSupport.toast()));
        assertFalse(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void wechatShareWithoutTheAppIsRefused() throws Exception {
        // Position 0 is the WeChat target; with no WeChat installed the screen refuses at once
        // with a toast.
        openShare().performItemClick(null, 0, 0);
        assertEquals("未安装微信，无法完成分享", TestSupport.toast());
    }
}
