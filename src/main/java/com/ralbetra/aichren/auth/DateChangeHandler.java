/*
 * Receives month changes from the statistics fragment's month chooser; the new value is not used.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.widget.TextCallback;

final class DateChangeHandler implements TextCallback {
    final StatisticsFragment owner;

    DateChangeHandler(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(String str) {
    }
}
