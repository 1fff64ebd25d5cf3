/*
 * Handles the reply to the confirm request from MianqianCofirmActivity. A response calls back into
 * the activity's submit step. Finishing dismisses the loading dialog and enables the confirm
 * button again, so the user can press it once more.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class ConfirmCallBack extends HttpCallBack<String> {

    final MianqianCofirmActivity activity;

    ConfirmCallBack(MianqianCofirmActivity activity, TypeReference<String> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(ResultContainer<String> container) {
        super.onResponse(container);
        // Submission is triggered only from a response. Any other outcome just reaches onFinish.
        activity.submit();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
        // The button is turned back on after every finished request.
        activity.confirmButton.setEnabled(true);
    }

}
