package com.ralbetra.aichren.widget;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 操作回调事件
 */
public interface ActionListener extends SwipeRefreshLayout.OnRefreshListener {
	// 操作发生时通知
	void onAction();
}
