/*
 * On click, switches the stored gesture lock off by writing "false" under "gesture" and an empty
 * "gesture_answer". It then calls GestureActivity.logout with the captured activity.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

import com.ralbetra.aichren.util.SharedPrefsUtil;

final class GestureResetClickListener implements View.OnClickListener {
    final GestureActivity activity;

    GestureResetClickListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        SharedPrefsUtil.putString(activity, "gesture", "false");
        SharedPrefsUtil.putString(activity, "gesture_answer", "");
        GestureActivity.logout(activity);
    }
}
