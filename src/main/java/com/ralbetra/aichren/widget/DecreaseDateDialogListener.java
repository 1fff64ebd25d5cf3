package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.util.DateUtils;

/**
 * Result callback of the date picker used by DecreaseDateChoose; it writes the picked month back
 * into that owner.
 */
final class DecreaseDateDialogListener extends StringResultCallback {
	final DecreaseDateChoose owner;
	DecreaseDateDialogListener(DecreaseDateChoose owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onResult(String result) {
		// The picker's result is parsed with the month format, then shown as a Chinese month.
		owner.date = DateUtils.parseWith(result, DateUtils.monthFormat);
		owner.dateText.setText(DateUtils.formatChineseMonth(owner.date));
		// The owner's date and text are updated first, so listeners see the new month.
		owner.notifyDateChanged();
	}
}
