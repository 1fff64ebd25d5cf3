/*
 * Forwards each click on the view it is attached to into AliPayActivity.submit, passing along the
 * activity captured when the listener was built.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class AliPayClickListener implements View.OnClickListener {
    final AliPayActivity activity;

    AliPayClickListener(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        AliPayActivity.submit(activity);
    }
}
