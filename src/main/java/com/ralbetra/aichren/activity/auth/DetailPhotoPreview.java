/*
 * A photo preview dialog for MianqianDetailActivity. The event id it carries is treated as the id
 * of a view in that activity. The left button sends that view to retakePhoto. The right button
 * loads an empty URL into it, which requires the id to name an ImageView.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

final class DetailPhotoPreview extends PhotoPreviewDialog {

    final MianqianDetailActivity activity;

    DetailPhotoPreview(MianqianDetailActivity activity, BaseActivity baseActivity, int eventId, String imageUrl, boolean showDeleteBtn) {
        super(baseActivity, eventId, imageUrl, showDeleteBtn);
        this.activity = activity;
    }

    @Override
    public void onLeftClick(int eventId) {
        super.onLeftClick(eventId);
        // The event id is resolved back to a view here. The activity never has to store which
        // photo was opened.
        activity.retakePhoto(activity.findViewById(eventId));
    }

    @Override
    public void onRightClick(int eventId) {
        super.onRightClick(eventId);
        // The cast fails with a ClassCastException if eventId names a view that is not an
        // ImageView.
        UiUtil.loadImage((ImageView) activity.findViewById(eventId), "");
    }
}
