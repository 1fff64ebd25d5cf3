/*
 * Handles the choice in the file source dialog. Index 0 opens the gallery and index 1 the camera
 * through static WebViewActivity methods, matching the order of the two dialog items; any other
 * index does nothing.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.widget.PopupItemClickListener;

final class FileChooserSourceListener extends PopupItemClickListener {
    final WebViewActivity activity;

    FileChooserSourceListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        switch (index) {
            case 0:
                WebViewActivity.openGallery(activity);
                break;
            case 1:
                WebViewActivity.openCamera(activity);
                break;
        }
    }
}
