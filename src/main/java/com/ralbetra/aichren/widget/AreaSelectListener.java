package com.ralbetra.aichren.widget;

/**
 * 处理学校被选中的事件
 */
public interface AreaSelectListener{
	// 选中学校时，传入学校的ID和名称执行回调操作
	void onAreaSelected(String id, String name);
}
