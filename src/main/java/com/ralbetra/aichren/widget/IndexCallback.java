package com.ralbetra.aichren.widget;

/**
 * 当选择的下标发生变化时回调。
 */
public interface IndexCallback {
	// 当下标修改时，执行回调
	void onIndexSelected(int index);
}
