/*
 * Request callback for TaskListFragment. It posts the parsed page, not the whole result, to the
 * fragment's handler, and it steps pageIndex back after a failed later page. In onFinish it clears
 * loading and both progress indicators.
 */
package com.ralbetra.aichren.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

final class TaskListCallBack extends HttpCallBack {

    final TaskListFragment fragment;

    TaskListCallBack(TaskListFragment fragment, TypeReference typeReference) {
        super(typeReference);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResultContainer result) {
        super.onResponse(result);
        // TaskListMessageHandler casts this object to a PageList of TaskBean.
        fragment.handler.obtainMessage(0, result.getData()).sendToTarget();
    }

    @Override
    public void onFailure(ResultContainer result) {
        super.onFailure(result);
        // A failed load-more gives its page back, so the next scroll asks for it again.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
