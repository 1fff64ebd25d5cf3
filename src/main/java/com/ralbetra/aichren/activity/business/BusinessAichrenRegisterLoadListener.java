/*
 * Forwards refresh-layout events to the register activity, which reloads its stored start and end
 * dates. onAction passes false and acts only while the activity's loading flag is set, while
 * onRefresh always passes true.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.widget.ActionListener;

final class BusinessAichrenRegisterLoadListener implements ActionListener {

	final BusinessAichrenRegisterActivity activity;

	BusinessAichrenRegisterLoadListener(final BusinessAichrenRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.loading) {
			activity.loadRegisterDetails(activity.startDate,
					activity.endDate, false);
		}
	}

	@Override
	public final void onRefresh() {
		activity.loadRegisterDetails(activity.startDate,
					activity.endDate, true);
	}
}
