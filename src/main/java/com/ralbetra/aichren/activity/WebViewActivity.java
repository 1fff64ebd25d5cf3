/*
 * Hosts a general WebView for the URL passed in the "url" extra, and closes at once when that
 * extra is missing. onCreate extends the user agent with device and app details and enables
 * JavaScript, DOM storage, app cache and geolocation. It also attaches the chrome and web clients
 * plus the file-chooser, long-press and download handlers. A page's file request goes through
 * request code 2 for a camera photo written to photoFile, or 3 for a gallery pick;
 * onActivityResult hands the result to whichever of filePathCallback or uploadCallback is set.
 * saveImage queues a file with the system DownloadManager.
 */
package com.ralbetra.aichren.activity;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.BrowserChromeClient;
import com.ralbetra.aichren.util.DeviceUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.AxdWebView;
import com.ralbetra.aichren.widget.AxdWebViewClient;

import java.io.File;

/**
 * 通用WebView
 */
public class WebViewActivity extends BaseActivity {

    AxdWebView webView;

    private ProgressBar progressBar;

    private String url;

    /**
     * Two callback styles for the page's file picker: uploadCallback takes one Uri and
     * filePathCallback an array. onActivityResult prefers filePathCallback whenever it is set.
     */
    ValueCallback<Uri> uploadCallback;
    ValueCallback<Uri[]> filePathCallback;

    /**
     * Set by openCamera before the camera launches and read back when request 2 returns.
     * openGallery deletes any existing file first.
     */
    File photoFile;

    // 删除拍照文件后从相册选择图片
    static void openGallery(WebViewActivity activity) {
        File photoFile = activity.photoFile;
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 3 routes the pick to the file-choice branch of onActivityResult.
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        this.url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(this.url)) {
            finish();
            return;
        }

        this.progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
        this.webView = (AxdWebView) findViewById(R.id.web_view);
        findViewById(R.id.web_page_close).setOnClickListener(new WebViewCloseListener(this));

        String userAgentString = webView.getSettings().getUserAgentString();
        String axdPart = " axd/" + DeviceUtils.getImei();
        String versionPart = " version/" + DeviceUtils.getAppVersion();
        String systemPart = " system/(" + DeviceUtils.getOsVersion() + ")";
        String devicePart = " device/(" + DeviceUtils.getDeviceModel() + ")";
        // For example, the stock agent becomes the stock agent followed by " axd/<imei>
        // platforms/android version/<ver> system/(<os>) device/(<model>)".
        String userAgent = userAgentString + axdPart + " platforms/android" + versionPart + systemPart + devicePart;
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 10485760 bytes is 10 × 1024 × 1024, that is 10 MB of app cache, kept under the app's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(10485760L);
        webView.getSettings().setAppCacheEnabled(true);
        String cachePath = webView.getContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAllowFileAccess(true);
        // The clients are stored on the AxdWebView fields as well as installed, so the view holds
        // references to the same instances.
        webView.chromeClient = new BrowserChromeClient(progressBar, this);
        webView.webViewClient = new AxdWebViewClient(this, progressBar);
        webView.setWebChromeClient(webView.chromeClient);
        webView.setWebViewClient(webView.webViewClient);

        this.webView.setOnValueCallBackListener(new WebFileChooserHandler(this));
        this.webView.setLongClickable(true);
        this.webView.setOnLongClickListener(new WebImageLongClickListener(this));
        this.webView.loadUrl(this.url);
        this.webView.setDownloadListener(new WebDownloadListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity closes only when no earlier page
        // is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null guard covers the early finish in onCreate, which returns before webView is
        // assigned when the url extra is empty.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择拍照，拍照完成回调
        if (requestCode == 2) {
            // With neither callback waiting, no page is asking for a file, so the camera result is
            // ignored.
            if (null == filePathCallback && null == uploadCallback) return;
            // 取消拍照：没有照片，回null，页面才能再次选择文件
            if (resultCode != RESULT_OK) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
                return;
            }
            // Registers the captured JPEG in MediaStore by its file path before handing its Uri to
            // the page.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, photoFile.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            ContentResolver contentResolver = getContentResolver();
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Uri uri = Uri.fromFile(photoFile);
            if (filePathCallback != null) {
                Uri[] uris = {uri};
                filePathCallback.onReceiveValue(uris);
            } else {
                uploadCallback.onReceiveValue(uri);
            }
        }

        // 选择文件，文件选择完成回调
        if (requestCode == 3) {
            if (filePathCallback != null) {
                // parseResult builds the Uri array from the result code and intent. It gives null
                // on cancel, which lets the page offer the chooser again.
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                filePathCallback.onReceiveValue(uris);
            } else if (uploadCallback != null) {
                // A cancel or missing data yields null, which is still delivered to the single-Uri
                // callback.
                Uri uri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                uploadCallback.onReceiveValue(uri);
            }
        }
    }

    // 通过系统下载管理器下载文件
    static void saveImage(WebViewActivity activity, String url) {
        int slashIndex = url.lastIndexOf("/");
        String fileName;
        if (slashIndex != -1) {
            slashIndex++;
            fileName = url.substring(slashIndex, url.length());
        } else {
            fileName = null;
        }
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        try {
            // The second setDestination call replaces the first, so the file ends up in the public
            // Downloads folder. If either call throws, for example without external storage, a
            // toast is shown and nothing is queued.
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        } catch (Exception e) {
            UiUtil.showToast(activity, "请插入SD卡", 0);
            return;
        }
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        request.setDescription(url);
        downloadManager.enqueue(request);
        SharedPreferences.Editor editor = activity.getSharedPreferences("aichren_share", Context.MODE_PRIVATE).edit();
        editor.putLong("downloadid", 1000L);
        editor.commit();
    }

    // 调用相机拍照
    static void openCamera(WebViewActivity activity) {
        // The photo is written under getExternalCacheDir(), so mounted external storage is
        // required; without it only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "aichai");
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "aichai");
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 媒体库的新行只借来给照片取名，随即删掉，图库里不留空条目
            activity.photoFile = new File(activity.getExternalCacheDir(), (uri != null ? uri.hashCode() : System.currentTimeMillis()) + ".jpg");
            if (uri != null) activity.getContentResolver().delete(uri, null, null);
            // EXTRA_OUTPUT makes the camera write the full image to photoFile. The request 2
            // branch of onActivityResult then reads that same file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
            activity.startActivityForResult(intent, 2);
        } else {
            UiUtil.showToast(activity, "缺少SD卡", 0);
        }
    }
}
