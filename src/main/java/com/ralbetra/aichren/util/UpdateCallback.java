/*
 * Handles the version-check reply for UpdateChecker. A "needupdate" value of "1" reports true to
 * the checker. If update details came back and no AppUpdateDialog is showing, it also shows the
 * shared ConfirmDialog with the update description and an update-now button. Any other value,
 * including a missing one, reports false. onFinish hides the loading indicator.
 */
package com.ralbetra.aichren.util;

import android.app.Activity;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.AppUpdate;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.AppUpdateDialog;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.ButtonItem;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.UpdateAction;

final class UpdateCallback extends HttpCallBack_old {
	final UpdateChecker checker;
	final Activity activity;

	UpdateCallback(UpdateChecker checker, Parser parser, Activity activity) {
		super(parser);
		this.checker = checker;
		this.activity = activity;
	}

	@Override
	public final void onResponse(Result result) {
		super.onResponse(result);

		if ("1".equals((String) result.getData("needupdate"))) {
			checker.onUpdateChecked(true);
			AppUpdate update = (AppUpdate) result.getData();
			
			if (update != null) {
				AppUpdateDialog.getInstance(activity, update);
				// The shared ConfirmDialog is used only when AppUpdateDialog.dialog is absent or
				// hidden, so the two prompts do not show together.
				if (AppUpdateDialog.dialog == null || !AppUpdateDialog.dialog.isShowing()) {
					// 已有对话框属于其他页面时先关闭
					if (ConfirmDialog.dialog != null
							&& !ConfirmDialog.dialog.getContext().equals(activity.getBaseContext())) {
						ConfirmDialog.dialog.dismiss();
						ConfirmDialog.dialog = null;
					}
					// A dialog kept from the same activity is reused: if hidden it is shown again,
					// not rebuilt.
					if (ConfirmDialog.dialog == null) {
						ConfirmDialog.dialog = ConfirmDialog.createMessageDialog(activity, "版本更新",
								update.getUpdatedescription(),
								new ButtonItem(R.string.update_now, new UpdateAction(activity, update)));
					} else if (!ConfirmDialog.dialog.isShowing()) {
						ConfirmDialog.dialog.show();
					}
				}
			}
		} else {
			checker.onUpdateChecked(false);
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
