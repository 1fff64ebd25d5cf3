/*
 * Keeps the root, title and status views of a MixedAdapter row so getView can restyle the row for
 * each item type.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;
import android.widget.TextView;

final class MixedHolder {
	
	final MixedAdapter adapter;

	MixedHolder(MixedAdapter adapter) {
		this.adapter = adapter;
	}

	View rootView;
	TextView titleView;
	View statusView;

}
