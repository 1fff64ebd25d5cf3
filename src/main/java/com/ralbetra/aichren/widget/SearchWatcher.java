/*
 * Filters the area picker's list again as the user types. It stores the trimmed text as the
 * adapter keyword, so a later data load applies the same filter.
 */
package com.ralbetra.aichren.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchWatcher implements TextWatcher {
	final AreaPickerDialog owner;
	SearchWatcher(AreaPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// ignore
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// ignore
	}

	@Override
	public final void afterTextChanged(Editable s) {
		AreaAdapter adapter = owner.adapter;
		// Because of the trim, text made only of spaces becomes empty and shows the full list.
		adapter.keyword = s.toString().trim();
		adapter.getFilter().filter(adapter.keyword);
		adapter.notifyDataSetChanged();
	}
}
