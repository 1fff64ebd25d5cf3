/*
 * Handles the reply to the grab request for one id. It removes the matching Qiang from the
 * adapter, reloads the whole list through onRefresh and shows the qiang_success toast. On finish
 * it closes the loading dialog.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.GrabAdapter;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Qiang;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.Iterator;

final class QiangDeleteCallBack extends HttpCallBack_old {
    final QiangListFragment fragment;
    final String id;

    QiangDeleteCallBack(QiangListFragment qiangListFragment, String id) {
        this.fragment = qiangListFragment;
        this.id = id;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        GrabAdapter grabAdapter = this.fragment.adapter;
        // Only the first item with an equal id is removed. With no match, the rows stay as they
        // are until the refresh reply replaces them.
        if (grabAdapter.items != null) {
            Qiang qiang = null;
            Iterator<Qiang> iterator = grabAdapter.items.iterator();
            while (iterator.hasNext()) {
                Qiang candidate = iterator.next();
                if (candidate.getId().equals(this.id)) {
                    qiang = candidate;
                    break;
                }
            }
            if (qiang != null) {
                grabAdapter.items.remove(qiang);
                grabAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when no row was removed, so the list is reloaded in either case.
        this.fragment.onRefresh();
        UiUtil.showToastRes(this.fragment.context, R.string.qiang_success, 1);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
