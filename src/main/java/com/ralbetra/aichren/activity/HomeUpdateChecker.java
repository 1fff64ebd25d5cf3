/*
 * UpdateChecker bound to the home screen; the dialog host goes to the base class and the check
 * result is ignored.
 */
package com.ralbetra.aichren.activity;

import android.app.Activity;

import com.ralbetra.aichren.util.UpdateChecker;

final class HomeUpdateChecker extends UpdateChecker {
    final HomeActivity activity;

    HomeUpdateChecker(HomeActivity activity, Activity dialogHost){
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public final void onUpdateChecked(boolean result) {

    }
}
