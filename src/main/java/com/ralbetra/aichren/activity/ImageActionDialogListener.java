/*
 * Acts on the menu shown after a long press on a web image. Position 0 opens a PhotoPreviewDialog
 * for the URL and position 1 saves it through WebViewActivity.saveImage. Other positions do
 * nothing.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.widget.PhotoPreviewDialog;
import com.ralbetra.aichren.widget.PopupItemClickListener;

final class ImageActionDialogListener extends PopupItemClickListener {

    final WebImageLongClickListener outer;
    /**
     * Image URL taken from the WebView hit test; WebImageLongClickListener only builds this
     * listener after checking that the URL is not empty.
     */
    final String url;

    ImageActionDialogListener (WebImageLongClickListener outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (position) {
            case 0: {
                new PhotoPreviewDialog(outer.activity, 0, url, false).show();
                break;
            }
            case 1: {
                WebViewActivity.saveImage(outer.activity, url);
                break;
            }
        }
    }
}
