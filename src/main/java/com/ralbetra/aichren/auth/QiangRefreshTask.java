/*
 * Ties the grab list load to UpdateChecker. When the check reports no update, it starts the
 * refresh spinner and requests the list with a parser for Qiang items. When an update is reported,
 * nothing is loaded.
 */
package com.ralbetra.aichren.auth;

import android.app.Activity;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Qiang;
import com.ralbetra.aichren.util.UpdateChecker;

final class QiangRefreshTask extends UpdateChecker {
    final QiangListFragment fragment;

    QiangRefreshTask(QiangListFragment qiangListFragment, Activity activity) {
        super(activity);
        this.fragment = qiangListFragment;
    }

    @Override
    public final void onUpdateChecked(boolean hasUpdate) {
        if (!hasUpdate) {
            this.fragment.refreshLayout.setRefreshing(true);
            HttpRequest.getAuthQiangList(new QiangListCallBack(this, new FieldsParser(Qiang.class, true)));
        }
    }
}
