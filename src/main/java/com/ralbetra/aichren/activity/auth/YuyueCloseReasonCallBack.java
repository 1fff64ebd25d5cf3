/*
 * Once the close reasons are loaded, shows a CloseReasonDialog for the MianqianYuyueActivity item
 * with the cancel-reason message. The activity creates this loader from its cancel button and
 * passes itself both as owner and as Context.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.util.CloseReasonDialog;
import com.ralbetra.aichren.util.CloseReasonLoader;

import java.util.List;

final class YuyueCloseReasonCallBack extends CloseReasonLoader {
	final MianqianYuyueActivity activity;

	YuyueCloseReasonCallBack(MianqianYuyueActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override public final void onReasonsLoaded(List<CloseReason> reasons) {
		new CloseReasonDialog(activity, activity.item.getId(),
				activity.getString(R.string.msg_mianqian_cancel_reason), reasons).show();
	}
}
