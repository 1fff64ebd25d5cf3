/*
 * Confirm button of the 10001 failure prompt in YuyueSubmitCallBack. It sends the item back to its
 * previous stage through requestAuthBack on the same activity.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;
import android.view.View.OnClickListener;

final class RetryAuthClickListener implements OnClickListener {
	final YuyueSubmitCallBack callback;

	RetryAuthClickListener(YuyueSubmitCallBack callback) {
		this.callback = callback;
	}

	@Override public final void onClick(View view) {
		callback.activity.requestAuthBack();
	}
}
