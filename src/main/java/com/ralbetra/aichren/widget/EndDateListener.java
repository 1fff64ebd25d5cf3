/*
 * Parses the picked end date with DateUtils.dateFormat into the owner's endDate, shows it without
 * the time and reports change 2, the end of the range.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.util.DateUtils;

final class EndDateListener extends StringResultCallback {
    final DoubleDateChose owner;

    EndDateListener(DoubleDateChose owner) {
        this.owner = owner;
    }

    @Override
    final public void onResult(String result) {
        owner.endDate = DateUtils.parseWith(result, DateUtils.dateFormat);
        owner.endDateText.setText(DateUtils.formatDateOnly(owner.endDate));
        owner.notifyRangeChanged(2);
    }
}
