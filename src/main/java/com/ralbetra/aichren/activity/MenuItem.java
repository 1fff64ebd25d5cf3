package com.ralbetra.aichren.activity;

/**
 * One row of the home menu: the id tells HomeItemClickListener what to open, and count is shown
 * as a badge by MenuAdapter.
 */
public final class MenuItem {
	public int id;
	public int iconRes;
	public int title;
	public int subtitle;
	public int count;

	/**
	 * Fields are public and mutable, so count can be changed after the item is built.
	 */
	public MenuItem(int id, int iconRes, int title, int subtitle, int count) {
		this.id = id;
		this.iconRes = iconRes;
		this.title = title;
		this.subtitle = subtitle;
		this.count = count;
	}
}
