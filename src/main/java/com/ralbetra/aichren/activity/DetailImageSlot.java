/*
 * Preview dialog for one image slot on the detail screen. Its left action reopens the photo picker
 * for the slot's view, and its right action passes an empty URL to UiUtil.loadImage for that
 * ImageView. Each action first runs the superclass handler.
 */
package com.ralbetra.aichren.activity;

import android.widget.ImageView;

import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

final class DetailImageSlot extends PhotoPreviewDialog {

    final ReMianqianDetailActivity activity;

    DetailImageSlot (ReMianqianDetailActivity activity, BaseActivity context, int viewId, String url, boolean showBorder) {
        super(context, viewId, url, showBorder);
        this.activity = activity;
    }

    @Override
    public final void onLeftClick(int viewId) {
        super.onLeftClick(viewId);
        ReMianqianDetailActivity.showPhotoPicker(activity, activity.findViewById(viewId));
    }

    @Override
    public final void onRightClick(int viewId) {
        super.onRightClick(viewId);
        ImageView imageView = (ImageView) activity.findViewById(viewId);
        UiUtil.loadImage(imageView, "");
    }
}
