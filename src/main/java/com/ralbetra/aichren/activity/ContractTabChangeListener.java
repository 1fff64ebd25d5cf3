package com.ralbetra.aichren.activity;

/**
 * Keeps the pager in step with the tab host when the tab changes.
 */
final class ContractTabChangeListener implements android.widget.TabHost.OnTabChangeListener {

	ContractTabChangeListener(ContractManagementActivity activity) {
		this.activity = activity;
	}

	final ContractManagementActivity activity;

	/**
	 * Reads the current tab index instead of using the tab tag tabId.
	 */
	public final void onTabChanged(String tabId) {
		int position = activity.tabHost.getCurrentTab();
		activity.viewPager.setCurrentItem(position);
	}
}
