package com.ralbetra.aichren.activity;

final class TaskPageChangeListener implements android.support.v4.view.cn_2 {

    final UserTaskCenterActivity activity;

    TaskPageChangeListener (UserTaskCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on page selection: updates the tab and refreshes the fragment for that page, whose
     * index must be within fragments.
     */
    @Override
    public final void a(int position) {
        activity.tabHost.setCurrentTab(position);
        activity.fragments[position].onLazyLoad();
    }
}
