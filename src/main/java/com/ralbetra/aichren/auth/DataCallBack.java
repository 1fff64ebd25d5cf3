/*
 * Callback for a contract management request that hands the result to the owning fragment and then
 * resets that fragment's loading state. The base class runs first in both methods.
 */
package com.ralbetra.aichren.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

final class DataCallBack extends HttpCallBack {
    final ContractManagementFragment owner;

    DataCallBack(ContractManagementFragment owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
        // The result is posted to the fragment's handler as message 0, so it is processed on that
        // handler's thread.
        this.owner.handler.obtainMessage(0, container).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.owner.loading = false;
        this.owner.progressBar.setVisibility(View.GONE);
        this.owner.refreshLayout.setRefreshing(false);
    }
}
