package com.ralbetra.aichren.auth;

import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;

public class BaseStatFragment extends Fragment {
    public void onLazyLoad() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pause and resume are reported to the statistics service in pairs; keep both calls if
        // either one is changed.
        StatService.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    // Reports page start and end to the statistics service as visibility changes.
    @Override
    public final void b(boolean visible) {
        super.b(visible);
        if (visible) {
            StatService.onPageStart(this.u, getClass().getSimpleName());
        } else {
            StatService.onPageEnd(this.u, getClass().getSimpleName());
        }
    }
}
