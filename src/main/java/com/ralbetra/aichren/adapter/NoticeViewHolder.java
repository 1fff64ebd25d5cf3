/*
 * Caches a notice row's three text views so NoticeAdapter can rebind them without looking them up
 * again.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

final class NoticeViewHolder {
	TextView content;

	final NoticeAdapter adapter;

	NoticeViewHolder(final NoticeAdapter adapter) {
		this.adapter = adapter;
	}

	TextView publishTime;

	TextView title;
}
