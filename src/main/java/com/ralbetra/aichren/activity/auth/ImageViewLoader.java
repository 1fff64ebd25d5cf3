/*
 * A photo pick dialog whose upload results are shown in MianqianDetailActivity. The event id of
 * each upload is used as the id of the ImageView that receives the returned URL.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.PhotoPickDialog;

final class ImageViewLoader extends PhotoPickDialog {

    final MianqianDetailActivity activity;

    ImageViewLoader(MianqianDetailActivity activity, BaseActivity baseActivity, int takePhotoFlag) {
        super(baseActivity, takePhotoFlag);
        this.activity = activity;
    }

    @Override
    public void onUploadResult(int eventId, String url) {
        // The cast requires eventId to name an ImageView in the activity.
        UiUtil.loadImage((ImageView) activity.findViewById(eventId), url);
    }

}
