/*
 * Caches the four views of a menu row so MenuAdapter can rebind it without looking them up again.
 */
package com.ralbetra.aichren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
	final MenuAdapter adapter;

	MenuViewHolder(final MenuAdapter adapter) {
		this.adapter = adapter;
	}

	TextView badge;

	ImageView icon;

	TextView subtitle;

	TextView title;
}
