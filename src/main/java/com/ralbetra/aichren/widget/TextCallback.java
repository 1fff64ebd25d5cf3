package com.ralbetra.aichren.widget;

/**
 * 当文本发生变化时，处理回调操作。
 */
public interface TextCallback {
	// 当文本发生变化时，执行回调操作
	void onValueChanged(String text);
}
