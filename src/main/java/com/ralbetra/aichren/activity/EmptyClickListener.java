/*
 * Click listener whose onClick does nothing, so a click on the view it is set on has no effect.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    EmptyClickListener (UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
