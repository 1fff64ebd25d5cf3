/*
 * Carries the grab list reply from QiangRefreshTask to the fragment. The Result is posted to the
 * fragment's Handler with what 0, and on finish the refresh spinner that the task turned on is
 * stopped.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

final class QiangListCallBack extends HttpCallBack_old {
    final QiangRefreshTask task;

    QiangListCallBack(QiangRefreshTask qiangRefreshTask, Parser parser) {
        super(parser);
        this.task = qiangRefreshTask;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        this.task.fragment.handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.task.fragment.refreshLayout.setRefreshing(false);
    }
}
