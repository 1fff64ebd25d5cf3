/*
 * Parses the picked month string into the owner's currentDate, shows it as year and month in the
 * date text, and then calls notifyDateChanged.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.util.DateUtils;

final class MonthPickerCallBack extends StringResultCallback {
	final SingeMonthChoose owner;
	MonthPickerCallBack(SingeMonthChoose owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onResult(String result) {
		owner.currentDate = DateUtils.parseWith(result, DateUtils.monthFormat);
		owner.dateText.setText(DateUtils.formatYearMonth(owner.currentDate));
		owner.notifyDateChanged();
	}
}
