/*
 * Handles downloads started in the WebView by passing only the URL to UiUtil.openUrl; user agent,
 * content disposition, MIME type and length are not passed on.
 */
package com.ralbetra.aichren.activity;

import android.webkit.DownloadListener;

import com.ralbetra.aichren.util.UiUtil;

final class WebDownloadListener implements DownloadListener {

    final WebViewActivity activity;

    WebDownloadListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        UiUtil.openUrl(activity, url);
    }
}
