package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.widget.IndexCallback;

/**
 * Handles a pick in the person popup.
 */
final class PersonPickerListener implements IndexCallback {

	PersonPickerListener(PersonPickerClickListener activity) {
		clickListener = activity;
	}

	final PersonPickerClickListener clickListener;

	@Override
	public final void onIndexSelected(int i) {
		// i indexes personNames, and BuqianContractClickListener uses the same number to index
		// persons, so the two lists must stay in the same order.
		clickListener.activity.selectedIndex = i;
		clickListener.activity.personText
				.setText((CharSequence) clickListener.activity.personNames
						.get(i));
		clickListener.activity.popup.dismiss();
	}
}
