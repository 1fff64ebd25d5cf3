/*
 * Click listener that finishes the web view activity directly, without going through onBackPressed
 * as the toolbar back listener does.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class WebViewCloseListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewCloseListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
