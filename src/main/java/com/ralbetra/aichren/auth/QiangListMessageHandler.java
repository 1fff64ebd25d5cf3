/*
 * Applies a grab list reply on the fragment's Handler. The message is dropped when the activity is
 * gone or finishing, the Result is null, or its data is null. Otherwise the list replaces the
 * adapter's items whole.
 */
package com.ralbetra.aichren.auth;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.adapter.GrabAdapter;
import com.ralbetra.aichren.model.Qiang;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class QiangListMessageHandler implements Handler.Callback {
    final QiangListFragment fragment;

    QiangListMessageHandler(QiangListFragment qiangListFragment) {
        this.fragment = qiangListFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.fragment.context == null || this.fragment.context.isFinishing()) {
            return false;
        }
        Result result = (Result) message.obj;
        if (result == null) {
            return false;
        }
        List<Qiang> list = (List) result.getData();
        if (list == null) {
            return false;
        }
        GrabAdapter grabAdapter = this.fragment.adapter;
        // An empty list still replaces the rows and leaves the list empty; only null data keeps
        // the old rows.
        grabAdapter.items = list;
        grabAdapter.notifyDataSetChanged();
        return false;
    }
}
