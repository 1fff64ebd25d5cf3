/*
 * Plain mutable record for one selectable option: a title, a summary, a code value and whether it
 * is checked.
 */
package com.ralbetra.aichren.adapter;

/**
 * 选项数据结构
 */
public final class OptionItem {
	
	public OptionItem(String title, String summary, String code, boolean checked) {
		this.title = title;
		this.summary = summary;
		this.code = code;
		this.checked = checked;
	}

	public String title;
	public String summary;
	public String code;
	public boolean checked;
}
