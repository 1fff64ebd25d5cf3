/*
 * Keeps at most one loading dialog for the whole app in a static field. Showing a new one first
 * dismisses the previous one, and dismissLoading closes it and drops the reference.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DialogUtils;

import java.util.Date;

public final class LoadingDialogs {
	private static Dialog dialog = null;

	public static Dialog showLoading(Context context, String message) {
		try {
			DialogUtils.dismissQuietly(dialog);

			dialog = new Dialog(context, R.style.TransparencyDialog);
			dialog.setCancelable(false);
			dialog.setTitle(null);
			View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
			view.setTag(new Date().getTime());
			if (!TextUtils.isEmpty(message)) {
				TextView txt = (TextView)view.findViewById(R.id.txtMessage);
				txt.setText(message);
			}
			dialog.setContentView(view);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dialog;
	}

	public static void dismissLoading() {
		DialogUtils.dismissQuietly(dialog);
		// 不再持有已关闭的对话框及其页面
		dialog = null;
	}
}
