/*
 * Handles the three outcomes of a credit check before submitting interview data from
 * MianqianCofirmActivity. Failure and reject each dismiss the loading dialog, show a short toast
 * and enable the confirm button again. Accept shows a new loading dialog and submits the
 * customer's data through SubmitResultCallBack. That callback later dismisses the dialog and
 * enables the button.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.TongdunCallBack;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class TongdunCheckCallBack extends TongdunCallBack {

    /**
     * The activity is shared with SubmitResultCallBack, which reaches it through this object.
     */
    final MianqianCofirmActivity activity;

    TongdunCheckCallBack(MianqianCofirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        LoadingDialogs.dismissLoading();
        UiUtil.showToast(activity, "提交面签资料失败，请检查网络或重试", Toast.LENGTH_SHORT);
        activity.confirmButton.setEnabled(true);
    }

    @Override
    public void onReject() {
        UiUtil.showToast(activity, "身份信息存在不良信用记录，无法进行下一步操作", Toast.LENGTH_SHORT);
        LoadingDialogs.dismissLoading();
        activity.confirmButton.setEnabled(true);
    }

    @Override
    public void onAccept() {
        // The confirm button stays disabled here. SubmitResultCallBack.onFinish enables it once
        // the submission ends.
        LoadingDialogs.showLoading(activity, "提交中...");
        HttpRequest.submitMianqianInfo(activity.customer, new SubmitResultCallBack(this));
    }

}
