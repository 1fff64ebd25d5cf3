/*
 * Click listener that keeps a reference to its MianqianDetailActivity; its onClick changes no
 * state and starts no request.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailClickListener implements OnClickListener {
	final MianqianDetailActivity activity;

	DetailClickListener(MianqianDetailActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(View view) {
	}
}
