/*
 * Keeps tabs in step with swipes: selecting page i selects tab i and calls onLazyLoad on fragment
 * i, so pages, tabs and the fragments array must share one order.
 */
package com.ralbetra.aichren.activity;

import android.support.v4.view.ViewPager;

final class ContractPageChangeListener implements ViewPager.OnPageChangeListener {

	ContractPageChangeListener(ContractManagementActivity activity) {
		this.activity = activity;
	}

	final ContractManagementActivity activity;

	@Override
	public final void onPageSelected(int i) {
		activity.tabHost.setCurrentTab(i);
		activity.fragments[i].onLazyLoad();
	}
}
