/*
 * Shows the fragment's emptyView whenever its adapter reports a change with zero items, and hides
 * it otherwise; BaseListFragment registers it in setupListView.
 */
package com.ralbetra.aichren.auth;

import android.database.DataSetObserver;
import android.view.View;

final class ListAdapterObserver extends DataSetObserver {

    final BaseListFragment fragment;

    ListAdapterObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        int count = fragment.adapter.getCount();
        fragment.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
