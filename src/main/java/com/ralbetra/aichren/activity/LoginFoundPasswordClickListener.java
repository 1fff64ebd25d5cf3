/*
 * Click handler that forwards any click on its view to the activity's static submit; the view
 * argument is ignored.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class LoginFoundPasswordClickListener implements View.OnClickListener{
    final LoginFoundPasswordtActivity activity;

    LoginFoundPasswordClickListener(LoginFoundPasswordtActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginFoundPasswordtActivity.submit(activity);
    }
}
