/*
 * Preview dialog for one photo of AiChrenOpenMianqActivity: after the base handling, the left
 * action reopens the image picker for the same view id and the right action removes that view's
 * image.
 */
package com.ralbetra.aichren.activity.team;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

final class MianqImageActionDialog extends PhotoPreviewDialog {
    final AiChrenOpenMianqActivity activity;

    /**
     * resId is the id of the ImageView being previewed, later used to look that view up again.
     */
    MianqImageActionDialog(final AiChrenOpenMianqActivity aiChrenOpenMianqActivity, BaseActivity baseActivity, int resId,
                           String image) {
        super(baseActivity, resId, image, true);
        activity = aiChrenOpenMianqActivity;
    }

    @Override
    public final void onLeftClick(int resId) {
        super.onLeftClick(resId);
        AiChrenOpenMianqActivity.openImagePicker(activity, resId);
    }

    @Override
    public final void onRightClick(int resId) {
        super.onRightClick(resId);
        // Clearing goes through setImage with an empty url, which also empties the tag read on
        // submit.
        AiChrenOpenMianqActivity.setImage((ImageView) activity.findViewById(resId), "");
    }
}
