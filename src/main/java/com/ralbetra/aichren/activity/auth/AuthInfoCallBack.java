/*
 * Opens MianqianDetailActivity with the Customer returned for a MianqianItemActivity item, then
 * hides the loading dialog when the call ends.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class AuthInfoCallBack extends HttpCallBack_old {
	final MianqianItemActivity activity;

	AuthInfoCallBack(MianqianItemActivity activity, Parser parser) {
		super(parser);
		this.activity = activity;
	}

	@Override public final void onResponse(Result results) {
		super.onResponse(results);
		Intent intent = new Intent(activity, MianqianDetailActivity.class);
		intent.putExtra("customer_item", (Customer) results.getData());
		intent.putExtra("EXTRA_ACTION", 1);
		// Request code 3 matches the check in MianqianItemActivity.onActivityResult, which closes
		// the item screen when the detail screen returns an OK result.
		activity.startActivityForResult(intent, 3);
	}

	@Override public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
