package com.ralbetra.aichren.activity;

import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;

import com.ralbetra.aichren.util.FileChooserListener;
import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ConfirmDialog;

final class WebFileChooserHandler implements FileChooserListener {

    final WebViewActivity activity;

    WebFileChooserHandler (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showFileChooser(ValueCallback<Uri[]> uploadFiles) {
        // The callback is stored before any dialog so that cancel or a later result can reach it.
        activity.filePathCallback = uploadFiles;

        // 检查是否已插入SD卡
        String state = Environment.getExternalStorageState();
        boolean writeable = state.equals(Environment.MEDIA_MOUNTED);  //判断SD卡是否可写入数据
        // Without mounted external storage, a toast is shown and the callback is answered with
        // null, so that the page can open a chooser again.
        if (!writeable) {
            UiUtil.showToast(activity, "请插入手机存储卡再使用本功能", 0);
            uploadFiles.onReceiveValue(null);
        }

        if (writeable) {
            String[] items = {"图库", "相机"};
            ConfirmDialog.show(activity, "", ListUtils.listOf(items), new FileChooserSourceListener(activity)).setOnCancelListener(new FileChooserCancelListener(activity));
        }
    }
}
