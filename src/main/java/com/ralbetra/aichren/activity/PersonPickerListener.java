package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.widget.IndexCallback;

/**
 * Handles a pick in the person popup.
 */
final class PersonPickerListener implements IndexCallback {

	PersonPickerListener(PersonPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	final PersonPickerClickListener clickListener;

	@Override
	public final void onIndexSelected(int index) {
		// index points into personNames, and BuqianContractClickListener uses the same number to index
		// persons, so the two lists must stay in the same order.
		clickListener.activity.selectedIndex = index;
		clickListener.activity.personText
				.setText(clickListener.activity.personNames
						.get(index));
		clickListener.activity.popup.dismiss();
	}
}
