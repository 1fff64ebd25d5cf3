/*
 * Once the close reasons are loaded, opens a CloseReasonDialog for the MianqianItemActivity item,
 * titled with the cancel-reason message. The activity creates this loader from its cancel button
 * and passes itself as the Context.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.util.CloseReasonDialog;
import com.ralbetra.aichren.util.CloseReasonLoader;

import java.util.List;

final class ItemCloseReasonCallBack extends CloseReasonLoader {
	final MianqianItemActivity activity;

	ItemCloseReasonCallBack(MianqianItemActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override public final void onReasonsLoaded(List<CloseReason> reasons) {
		new CloseReasonDialog(activity, activity.item.getId(),
				activity.getString(R.string.msg_mianqian_cancel_reason), reasons).show();
	}
}
