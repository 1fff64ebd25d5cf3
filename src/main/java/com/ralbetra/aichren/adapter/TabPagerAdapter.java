/*
 * Supplies a fixed array of fragments to a ViewPager, one page per element in array order.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
	private Fragment[] fragments = null;
	private final Context context;

	public TabPagerAdapter(final FragmentManager fragmentManager,
			final Context context, final Fragment[] fragments) {
		super(fragmentManager);
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public final int getCount() {
		// A null array yields zero pages instead of throwing.
		return this.fragments == null ? 0 : this.fragments.length;
	}

	@Override
	public final Fragment getItem(final int position) {
		// The same fragment instance is returned each time for a position; an index outside the
		// array throws.
		return this.fragments[position];
	}
}
