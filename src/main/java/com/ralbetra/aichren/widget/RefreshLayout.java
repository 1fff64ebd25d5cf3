package com.ralbetra.aichren.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull to refresh, plus load-more: when the list inside stops scrolling at its last row, the
 * listener's onAction() is called, once until setLoading(false) or setRefreshing(false) (the
 * callbacks end every request with one of them).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ActionListener loadListener;
    private AbsListView listView;
    private boolean loading = false;
    private int totalItemCount;
    /**
     * One past the last visible position, from the latest onScroll.
     */
    private int lastVisibleItem;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once, after inflation. A list added later is not watched, and this call
        // replaces any scroll listener the list already had.
        listView = findList(this);
        if (listView != null) {
            listView.setOnScrollListener(this);
        }
    }

    // the first list among the children, at any depth
    private static AbsListView findList(ViewGroup group) {
        // Searches depth first in child order, so the first list reached wins, even one inside an
        // earlier nested group.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * The listener gets onRefresh() on pull and onAction() at the end of the list.
     */
    public void setOnLoadListener(ActionListener listener) {
        loadListener = listener;
        // One listener serves both pull-to-refresh and load-more.
        setOnRefreshListener(listener);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Ending a refresh also ends load-more, so either kind of finish re-arms onAction().
        if (!refreshing) {
            loading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only once scrolling comes to rest with the last row showing. For example, first
        // 15, 5 visible and 20 in all gives 20 >= 20. An empty list or a running refresh never
        // loads more.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading && !isRefreshing()
                && loadListener != null && totalItemCount > 0 && lastVisibleItem >= totalItemCount) {
            // Set before the call, so another idle before the reply does not ask again.
            setLoading(true);
            loadListener.onAction();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
