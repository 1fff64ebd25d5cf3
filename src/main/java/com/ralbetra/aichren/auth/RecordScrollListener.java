package com.ralbetra.aichren.auth;

import android.widget.AbsListView;

/**
 * Triggers load-more when scrolling settles near the list end, and marks that the first load is
 * over.
 */
final class RecordScrollListener implements AbsListView.OnScrollListener {
    final BaseRecordListFragment fragment;
    int totalItemCount;
    int lastVisibleItem;

    RecordScrollListener(BaseRecordListFragment fragment) {
        this.fragment = fragment;
        totalItemCount = 0;
        lastVisibleItem = 0;
    }

    /**
     * 滚动状态改变时调用
     *
     * @param view        The view whose scroll state is being reported
     * @param scrollState The current scroll state. One of
     *                    {@link #SCROLL_STATE_TOUCH_SCROLL} or {@link #SCROLL_STATE_IDLE}.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                fragment.canLoadMore() &&
                totalItemCount - lastVisibleItem < 4) {
            fragment.loadMore();
            // Cleared after loadMore, so the call above still sees the refresh state that was in
            // effect.
            fragment.initialLoad = false;
        }
    }

    /**
     * 滚动时调用
     *
     * @param view             The view whose scroll state is being reported
     * @param firstVisibleItem the index of the first visible cell (ignore if visibleItemCount == 0)
     * @param visibleItemCount the number of visible cells
     * @param totalItemCount   the number of items in the list adaptor
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One past the last visible index, for example first 10 plus visible 5 gives 15.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
