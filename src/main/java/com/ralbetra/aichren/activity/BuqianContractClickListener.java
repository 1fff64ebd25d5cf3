/*
 * Sends HttpRequest.buqianContract with the activity's contract number and contract type and the
 * user id of the person picked in the popup.
 */
package com.ralbetra.aichren.activity;

import android.util.Log;
import android.view.View;

import com.ralbetra.aichren.http.HttpRequest;

final class BuqianContractClickListener implements android.view.View.OnClickListener {

	BuqianContractClickListener(ChangeMianqianPersonActivity activity) {
		this.activity = activity;
	}

	final ChangeMianqianPersonActivity activity;

	public final void onClick(View view) {
		Log.i("zhangsan", activity.contractNo.toString());
		// selectedIndex is set by PersonPickerListener from a position in personNames and read
		// here as a position in persons; the request goes out only when it is above zero.
		if (activity.selectedIndex > 0)
			HttpRequest
					.buqianContract(
							activity.contractNo.toString(),
							activity.persons.get(activity.selectedIndex)
									.getUserId(), activity.contractType);
	}
}
