/*
 * Reports fragment lifecycle to the mobstat StatService. Resume and pause are forwarded, and page
 * start and end follow the user-visible hint.
 */
package com.ralbetra.aichren.auth;

import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;

public class BaseStatFragment extends Fragment {
    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    public void onLazyLoad() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    // Reports page start and end to the statistics service as visibility changes.
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // The page is named by the runtime simple class name, so each subclass is reported
            // under its own name.
            StatService.onPageStart(getActivity(), getClass().getSimpleName());
        } else {
            StatService.onPageEnd(getActivity(), getClass().getSimpleName());
        }
    }
}
