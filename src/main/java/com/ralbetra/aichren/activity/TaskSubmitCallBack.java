/*
 * After a task submission gets a response, shows the task_submit_success toast and calls
 * activity.loadTaskDetails to fetch the details again. onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class TaskSubmitCallBack extends HttpCallBack {

    final TaskDetailsActivity activity;

    TaskSubmitCallBack (TaskDetailsActivity activity, TypeReference type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer) {
        super.onResponse(resultContainer);
        UiUtil.showToastRes(activity, R.string.task_submit_success, 1);
        activity.loadTaskDetails();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
