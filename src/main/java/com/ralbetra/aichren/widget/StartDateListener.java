/*
 * Parses the picked start date with DateUtils.dateFormat into the owner's startDate, shows it
 * without the time and reports change 1, the start of the range.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.util.DateUtils;

final class StartDateListener extends StringResultCallback {
    final DoubleDateChose owner;

    StartDateListener(DoubleDateChose owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String result) {
        owner.startDate = DateUtils.parseWith(result, DateUtils.dateFormat);
        owner.startDateText.setText(DateUtils.formatDateOnly(owner.startDate));
        owner.notifyRangeChanged(1);
    }
}
