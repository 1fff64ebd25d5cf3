/*
 * Loads task details into the screen. onResponse stores the parsed TaskDetails on the activity and
 * then calls TaskDetailsActivity.showTaskDetails. onFinish dismisses the loading dialog. A null
 * data value is stored as it is and still passed on to showTaskDetails.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.TaskDetails;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class TaskDetailsCallBack extends HttpCallBack {

    final TaskDetailsActivity activity;

    TaskDetailsCallBack (TaskDetailsActivity activity, TypeReference type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer) {
        super.onResponse(resultContainer);
        // The field must be set before showTaskDetails, which reads it from the activity.
        activity.taskDetails = (TaskDetails) resultContainer.getData();
        TaskDetailsActivity.showTaskDetails(activity);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
