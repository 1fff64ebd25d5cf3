package com.ralbetra.aichren.activity;

/**
 * Keeps the tab host in step with the pager and makes the page just selected load its data.
 */
final class ContractPageChangeListener implements android.support.v4.view.cn_2 {

	ContractPageChangeListener(ContractManagementActivity activity) {
		this.activity = activity;
	}

	final ContractManagementActivity activity;

	@Override
	public final void a(int i) {
		activity.tabHost.setCurrentTab(i);
		// i must be a valid index into fragments, so the pager needs exactly one page per
		// fragment.
		activity.fragments[i].onLazyLoad();
	}
}
