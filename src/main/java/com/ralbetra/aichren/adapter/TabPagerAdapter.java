package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Pager adapter that returns fragments from a fixed array.
 */
public final class TabPagerAdapter extends android.support.v4.app.v {
	private Fragment[] fragments = null;
	private final Context context;

	public TabPagerAdapter(final android.support.v4.app.p fragmentManager,
			final Context context, final Fragment[] fragments) {
		super(fragmentManager);
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public final int b() {
		// A null array gives zero pages.
		return this.fragments == null ? 0 : this.fragments.length;
	}

	@Override
	public final Fragment a(final int position) {
		// Throws if position is outside the array.
		return this.fragments[position];
	}
}
