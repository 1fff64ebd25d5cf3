/*
 * Click listener for the toolbar back button that sends the click through the activity's
 * onBackPressed, so any override of it applies.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class BaseBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseBackClickListener (BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
