package com.ralbetra.aichren.adapter;

/**
 * 选项数据结构
 */
public final class OptionItem {
	
	/**
	 * The arguments fill title, summary, code and checked, in that order.
	 */
	public OptionItem(String t, String s, String c, boolean a) {
		title = t;
		summary = s;
		code = c;
		checked = a;
	}

	public String title;
	public String summary;
	public String code;
	public boolean checked;
}
