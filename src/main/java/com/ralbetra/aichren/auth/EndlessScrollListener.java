/*
 * Starts loading the next page of the contract management list. onScroll only records the latest
 * visible range and item count. When scrolling comes to rest, the owner loads more if it allows it
 * and fewer than four items remain below the view.
 */
package com.ralbetra.aichren.auth;

import android.widget.AbsListView;

final class EndlessScrollListener implements AbsListView.OnScrollListener {
    int lastVisibleEnd;
    final ContractManagementFragment owner;
    int totalItemCount;

    EndlessScrollListener(ContractManagementFragment owner) {
        this.owner = owner;
        this.totalItemCount = 0;
        this.lastVisibleEnd = 0;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Loading waits until the list comes to rest.
            case SCROLL_STATE_IDLE:
                // load the next page once scrolling stops near the end of the list
                if (this.owner.canLoadMore() && this.totalItemCount - this.lastVisibleEnd < 4) {
                    this.owner.loadMore();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 14 and 3 visible give an end of 17; with 20 items the gap of 3 is
        // under 4, so the next idle state loads more.
        this.lastVisibleEnd = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
