/*
 * Connects PhotoPickDialog upload results to the detail screen. onUploadResult casts the view with
 * the reported id to ImageView and passes it, with the URL, to UiUtil.loadImage. uploadType goes
 * straight to the superclass.
 */
package com.ralbetra.aichren.activity;

import android.widget.ImageView;

import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.PhotoPickDialog;

/**
 * 把结果图片显示到详情页对应的控件上.
 */
final class ImageViewBinder extends PhotoPickDialog {

    final ReMianqianDetailActivity activity;

    ImageViewBinder (ReMianqianDetailActivity activity, BaseActivity context, int uploadType) {
        super(context, uploadType);
        this.activity = activity;
    }

    @Override
    public final void onUploadResult(int viewId, String url) {
        UiUtil.loadImage((ImageView) activity.findViewById(viewId), url);
    }
}
