/*
 * Callback for a contract management request made behind the shared loading dialog. The response
 * is left to the base class, and the dialog is dismissed once the request finishes.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class LoadingCallBack extends HttpCallBack {
    final ContractManagementFragment owner;

    LoadingCallBack(ContractManagementFragment owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
