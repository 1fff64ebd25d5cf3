package com.ralbetra.aichren.util;

import android.widget.ImageView;
import android.widget.TextView;

// 关闭理由列表项的视图缓存
final class ViewHolder2 {
	final CloseReasonAdapter adapter;
	public TextView titleView;
	public ImageView checkIcon;
	
	ViewHolder2(CloseReasonAdapter adapter) {
		this.adapter = adapter;
	}
}
