package com.ralbetra.aichren.widget;

/**
 * 当选择的日期发生变化时回调。
 */
public interface DateChangeListener {
	// 当日期修改时，执行回调
	void onDateChanged(String date);
}
