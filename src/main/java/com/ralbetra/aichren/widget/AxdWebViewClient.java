/*
 * Page client that lets the WebView load web addresses itself and passes every other scheme to an
 * ACTION_VIEW intent. The progress bar shows from page start to page finish and may be null, in
 * which case only the loading rules apply.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Keeps web links inside the view and shows the progress bar while a page loads. Other links
 * (tel:, mailto: ...) go to the app that handles them.
 */
public final class AxdWebViewClient extends WebViewClient {
    final Activity activity;
    final ProgressBar progressBar;

    public AxdWebViewClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // Returning true below stops the WebView from trying to load a scheme it cannot open.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The null check lets the client be used without a progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
