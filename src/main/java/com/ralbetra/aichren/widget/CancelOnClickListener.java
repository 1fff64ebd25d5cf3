/*
 * Click listener that closes its dialog through DialogUtils.dismissQuietly, so a tap dismisses the
 * dialog rather than cancelling it.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.view.View;

import com.ralbetra.aichren.util.DialogUtils;

final class CancelOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    CancelOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissQuietly(dialog);
    }
}
