package com.ralbetra.aichren.activity;

import android.support.v4.view.cn_2;

/**
 * Keeps the tab on the same index as the selected page, then tells that page.
 */
final class MessagePageChangeListener implements cn_2 {
    final MessageActivity activity;

    MessagePageChangeListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        activity.tabHost.setCurrentTab(position);
        // position must be a valid index into pages.
        activity.pages[position].onLazyLoad();
    }
}
