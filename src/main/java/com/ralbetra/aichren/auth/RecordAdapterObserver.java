/*
 * On every adapter change, shows emptyView when the adapter holds zero items and hides it
 * otherwise; BaseRecordListFragment registers it in setupListView.
 */
package com.ralbetra.aichren.auth;

import android.database.DataSetObserver;
import android.view.View;

final class RecordAdapterObserver extends DataSetObserver {

    final BaseRecordListFragment fragment;

    RecordAdapterObserver(BaseRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        int count = fragment.adapter.getCount();
        fragment.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
