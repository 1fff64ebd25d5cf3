package com.ralbetra.aichren.widget;

/**
 * Asks the owner of a list to reload it.
 */
public interface PullRefreshListener {
    /**
     * Only asks for a reload; nothing is returned, so the owner reports when it is done.
     */
    void onRefresh();
}
