/*
 * Caches one row's title and check views, so CloseReasonAdapter.getView can reuse a row without
 * looking them up again.
 */
package com.ralbetra.aichren.util;

import android.widget.ImageView;
import android.widget.TextView;

// 关闭理由列表项的视图缓存
final class CloseReasonHolder {
	final CloseReasonAdapter adapter;
	public TextView titleView;
	public ImageView checkIcon;
	
	CloseReasonHolder(CloseReasonAdapter adapter) {
		this.adapter = adapter;
	}
}
