package com.ralbetra.aichren.auth;

import android.widget.AbsListView;

/**
 * Asks the fragment for the next page when scrolling stops near the end of the list.
 */
final class ListScrollListener implements AbsListView.OnScrollListener {

    final BaseListFragment fragment;
    int totalItemCount;
    /**
     * One past the last visible position, taken from the most recent onScroll call.
     */
    int lastVisibleItem;

    ListScrollListener(BaseListFragment fragment) {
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
        // Cached here because onScrollStateChanged receives no positions.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
