/*
 * Click handler that forwards any click on its view to the activity's submitNewPassword; the
 * clicked view itself is ignored.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class LoginDefaultPasswordClickListener implements View.OnClickListener {
    final LoginDefaulPasswordtActivity activity;

    LoginDefaultPasswordClickListener(LoginDefaulPasswordtActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginDefaulPasswordtActivity.submitNewPassword(activity);
    }
}
