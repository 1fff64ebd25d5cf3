/*
 * Caches the username, content and extra text views of one LowerAdapter row.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

final class LowerHolder {

	final LowerAdapter adapter;

	LowerHolder(LowerAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 用户名
	 */
	public TextView nameView;

	/*
	 * 内容
	 */
	public TextView contentView;

	public TextView extraView;
}
