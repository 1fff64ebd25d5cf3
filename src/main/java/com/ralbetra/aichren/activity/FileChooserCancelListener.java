/*
 * When the file source dialog is cancelled, answers the pending web file request with null. It
 * uses filePathCallback when that is set and otherwise uploadCallback, so the page's chooser
 * request still gets a reply.
 */
package com.ralbetra.aichren.activity;

import android.content.DialogInterface;

final class FileChooserCancelListener implements DialogInterface.OnCancelListener {

    final WebViewActivity activity;

    FileChooserCancelListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        } else {
            activity.uploadCallback.onReceiveValue(null);
        }
    }
}
