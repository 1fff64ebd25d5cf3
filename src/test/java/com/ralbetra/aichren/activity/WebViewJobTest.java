/*
 * Robolectric tests for the in-app web page screen. Each test starts WebViewActivity with a server
 * page url, then calls the chrome client, download listener or long-click listener that the
 * activity installed on its WebView, as the page engine would. It then checks the resulting
 * toolbar title, chooser menu, camera request, toast, view intent or download request.
 * File-chooser results are fed back with receiveResult, and a small content provider registered
 * under the media store authority counts the rows the camera path inserts and deletes.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 15, web pages: a page with its title, the file chooser, a download, saving an image. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {
    /**
     * The page url built in setUp, reused by the tests to form file and image addresses.
     */
    private String page;
    /**
     * The activity started fresh for each test.
     */
    private WebViewActivity web;

    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
        TestSupport.signIn("10001", "pass1234");
        // The server_url resource followed by a fixed page path.
        page = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "page/zuozhan";
        // as the home menu opens a page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", page);
        web = (WebViewActivity) TestSupport.start(intent);
    }

    /**
     * The chooser and long-press menus keep their ListView as the first child of the dialog's
     * content frame.
     */
    private static ListView menuOf(Dialog dialog) {
        return (ListView) ((FrameLayout) dialog.findViewById(R.id.widget_dialog_content)).getChildAt(0);
    }

    @Test
    public void loadsThePageAndShowsItsTitle() {
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        // A title received from the page is copied into the toolbar title.
        shadowOf(web.webView).getWebChromeClient().onReceivedTitle(web.webView, "作战地图");
        assertEquals("作战地图", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The device's media store, as far as the camera path uses it: it counts the rows it holds. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * The net count of inserts minus deletes, so zero after a cancelled capture means no row
         * was left behind.
         */
        int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns no cursor at all, so the camera path here gets nothing back from queries.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows++;
            // The returned id is the number of values inserted: three values give the uri with
            // "/3" appended.
            return ContentUris.withAppendedId(uri, values.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            rows--;
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The page asks for a file, the user picks the camera in the menu; the camera screen that opens. */
    private Intent openCamera(List<Uri[]> answers) {
        // Both the callback and the file chooser params are given. Each answer, including null, is
        // appended to the list so the test can check how many answers arrived and what they were.
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        }, null);
        // Position 1 of the chooser menu is the camera entry.
        menuOf(ShadowDialog.getLatestDialog()).performItemClick(null, 1, 1);
        // Consumes the queued start-for-result, so each call to openCamera reads only the newest
        // camera request.
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        return camera;
    }

    @Test
    public void fileChooserHandsBackTheCameraPhotoAndNothingWhenTheCameraIsCancelled() {
        // Mounted storage lets the chooser go on to the camera instead of showing the storage
        // toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreProvider media = new MediaStoreProvider();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        List<Uri[]> answers = new ArrayList<>();
        // A cancelled capture answers the page exactly once with null, and the media store ends
        // with no rows.
        shadowOf(web).receiveResult(openCamera(answers), Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertEquals(0, media.rows);

        // A successful capture with no data intent answers with the uri of the activity's own
        // photoFile, as the second answer in the list.
        shadowOf(web).receiveResult(openCamera(answers), Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {Uri.fromFile(web.photoFile)}, answers.get(1));
    }

    @Test
    public void fileChooserWithoutStorageOnlyTellsTheUser() {
        // Removed storage stops the chooser before any menu or camera request: only a toast is
        // shown.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, value -> { }, null);
        assertEquals("请插入手机存储卡再使用本功能", TestSupport.toast());
        assertNull(shadowOf(web).getNextStartedActivityForResult());
    }

    @Test
    public void aDownloadOpensTheFileAddress() {
        String file = page + "/app.apk";
        // The listener gets the file url, empty user agent and content disposition, a mime type
        // and a length of 10. The activity opens the url with ACTION_VIEW instead of downloading
        // the file itself.
        shadowOf(web.webView).getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 10);
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());
    }

    @Test
    public void longPressOnAnImageSavesIt() {
        String image = page + "/banner.png";
        // Makes the WebView report an image under the press, with the image url as its extra.
        shadowOf(web.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // the page engine hands the long press to the listener
        shadowOf(web.webView).getOnLongClickListener().onLongClick(web.webView);
        // Position 1 of the long-press menu is the save entry.
        menuOf(ShadowDialog.getLatestDialog()).performItemClick(null, 1, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request is queued for the image.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The request id is not known, so ids 0 to 4 are tried until one returns a request.
        for (long id = 0; request == null && id < 5; id++) {
            request = downloads.getRequest(id);
        }
        assertEquals(Uri.parse(image), shadowOf(request).getUri());
        // The activity saves the download id in the "aichren_share" preferences under
        // "downloadid", and a positive value shows that it was saved.
        assertTrue(web.getSharedPreferences("aichren_share", 0).getLong("downloadid", 0) > 0);
    }
}
