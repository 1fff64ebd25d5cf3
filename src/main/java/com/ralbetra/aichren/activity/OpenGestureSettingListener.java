/*
 * Opens GestureSettingActivity from the security settings screen and adds the boolean extra EDIT,
 * set to true, to the launching intent.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.view.View;

final class OpenGestureSettingListener implements View.OnClickListener {

    final SecuritySettingActivity activity;

    OpenGestureSettingListener (SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GestureSettingActivity.class);
        intent.putExtra("EDIT", true);
        activity.startActivity(intent);
    }
}
