package com.ralbetra.aichren.widget;

import android.view.View;

/**
 * Negative button of a picker dialog: the dialog closes itself, nothing else happens.
 */
final class NegativeClickListener implements View.OnClickListener {

    NegativeClickListener() {
    }

    /**
     * Empty: the dialog closes itself, so nothing is left to do here.
     */
    @Override
    public final void onClick(View v) {
    }
}
