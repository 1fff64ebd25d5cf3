package com.ralbetra.aichren.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content for TabHost tabs whose pages live in a ViewPager: each tab gets an empty, zero-size
 * view.
 */
public final class TabContentFactory implements TabHost.TabContentFactory {
	final Context context;

	public TabContentFactory(Context context) {
		this.context = context;
	}

	@Override
	public final View createTabContent(String tag) {
		// A new blank view for each tab; the tag is not used.
		View view = new View(context);
		// A zero minimum size, so the placeholder takes no room.
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
