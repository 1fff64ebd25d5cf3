package com.ralbetra.aichren.activity.auth;

import android.support.v4.view.cn_2;

/**
 * Keeps the tab selected in step with the pager and refreshes the fragment at the new position.
 */
final class PageChangeListener implements cn_2 {

    final MianqianActivity activity;

    PageChangeListener(MianqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        activity.tabHost.setCurrentTab(position);
        // The position must be a valid index into fragments.
        activity.fragments[position].onLazyLoad();
    }

}
