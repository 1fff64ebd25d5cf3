/*
 * Fills the user center's help section from the response. The CenterHelp data is stored on the
 * activity, and the phone and service rows show its customer phone and service time. Both rows are
 * hidden when the data is null. onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.CenterHelp;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class CenterHelpCallBack extends HttpCallBack {

    final UserCenterActivity activity;

    CenterHelpCallBack (UserCenterActivity activity, TypeReference type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer response) {
        super.onResponse(response);
        activity.centerHelp = (CenterHelp) response.getData();
        if (activity.centerHelp != null) {
            activity.phoneLayout.setVisibility(View.VISIBLE);
            activity.serviceLayout.setVisibility(View.VISIBLE);
            activity.phoneText.setText(activity.centerHelp.getCustomertel());
            // The service time is written into the view held in emailText.
            activity.emailText.setText(activity.centerHelp.getServicetime());
        } else {
            activity.phoneLayout.setVisibility(View.GONE);
            activity.serviceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
