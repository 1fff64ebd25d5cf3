/*
 * On a long press in the web view, offers a view or save menu for the pressed image. When the hit
 * test reports an image with a non-empty URL, a ConfirmDialog lists the two actions and
 * ImageActionDialogListener handles the choice.
 */
package com.ralbetra.aichren.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.widget.ConfirmDialog;

final class WebImageLongClickListener implements View.OnLongClickListener {

    final WebViewActivity activity;

    WebImageLongClickListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            String url = result.getExtra();
            if (!TextUtils.isEmpty(url)) {
                String[] items = {"查看图片", "保存图片"};
                ConfirmDialog.show(activity, "", ListUtils.listOf(items), new ImageActionDialogListener(this, url));
            }
        }
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs after the menu is shown.
        return false;
    }
}
