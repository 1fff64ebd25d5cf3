/*
 * Shows the grab list as a single page. Each refresh goes through QiangRefreshTask, whose callback
 * fetches the list; QiangListMessageHandler puts the list into GrabAdapter, and row clicks go to
 * QiangClickListener.
 */
package com.ralbetra.aichren.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.ralbetra.aichren.adapter.GrabAdapter;

public final class QiangListFragment extends BaseListFragment {
    GrabAdapter adapter = null;
    Activity context = null;
    Handler handler = new Handler(new QiangListMessageHandler(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.context == null) {
            this.context = getActivity();
        }
    }

    @Override
    public final void onRefresh() {
        loadPage(1);
    }

    @Override
    public final BaseAdapter createAdapter() {
        if (this.adapter == null) {
            this.adapter = new GrabAdapter(new QiangClickListener(this));
        }
        return this.adapter;
    }

    @Override
    public final boolean canLoadMore() {
        // There is no paging, so load-more never triggers and loadMore is empty.
        return false;
    }

    @Override
    public final void loadPage(int pageIndex) {
        // pageIndex is not used and the task object is not kept. The list request is sent only
        // from the task's onUpdateChecked, when that reports no update.
        if (this.refreshLayout != null) {
            new QiangRefreshTask(this, this.context);
        }
    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
