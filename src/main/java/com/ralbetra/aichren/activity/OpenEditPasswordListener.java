/*
 * Click listener on the security settings screen that starts EditPasswordActivity with an explicit
 * intent carrying no extras.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.view.View;

final class OpenEditPasswordListener implements View.OnClickListener {

    final SecuritySettingActivity activity;

    OpenEditPasswordListener (SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, EditPasswordActivity.class));
    }
}
