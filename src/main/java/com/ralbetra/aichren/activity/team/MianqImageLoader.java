/*
 * Photo picker for AiChrenOpenMianqActivity. When an upload completes, setImage shows the returned
 * URL in the ImageView with the id that the dialog reports.
 */
package com.ralbetra.aichren.activity.team;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.widget.PhotoPickDialog;

final class MianqImageLoader extends PhotoPickDialog {
    final AiChrenOpenMianqActivity activity;

    /**
     * baseActivity hosts the dialog. The typed activity is kept for the findViewById lookup and
     * the call to setImage.
     */
    MianqImageLoader(AiChrenOpenMianqActivity aiChrenOpenMianqActivity, BaseActivity baseActivity, int viewId) {
        super(baseActivity, viewId);
        this.activity = aiChrenOpenMianqActivity;
    }

    @Override
    public final void onUploadResult(int viewId, String url) {
        // viewId must identify an ImageView in the activity, or the cast fails.
        AiChrenOpenMianqActivity.setImage((ImageView) this.activity.findViewById(viewId), url);
    }
}
