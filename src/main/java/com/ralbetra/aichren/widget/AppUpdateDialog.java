/*
 * Builds a dialog that cannot be cancelled and shows download progress for an app update, keeping
 * its status, progress bar, percent and size views for later updates. getInstance keeps one cached
 * instance and builds a new one only when a different activity asks. The built Dialog is also
 * stored in a public static field, so it is replaced each time a new instance is made.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.AppUpdate;

/**
 * 用于显示应用程序更新的Dialog
 */

public final class AppUpdateDialog {
	private static AppUpdateDialog instance = null;
	public static Dialog dialog = null;
	String savePath;
	int progress;
	long totalSize;
	final Activity activity;
	AppUpdate update;
	private TextView statusText;
	ProgressBar progressBar;
	TextView percentText;
	TextView sizeText;
	/**
	 * The current millisecond count goes into the name, so instances created at different moments
	 * get different file names.
	 */
	final String fileName = "aichren" + System.currentTimeMillis() + ".apk";
	Handler handler = new Handler(new UpdateHandlerCallback(this));
	
	public static AppUpdateDialog getInstance(Activity activity, AppUpdate update) {
		// A cached instance for the same activity is returned as it is, even when a different
		// update is passed in, so the new update is ignored until the activity changes.
		if (instance == null || !instance.activity.equals(activity)) {
			instance = new AppUpdateDialog(activity, update);
		}

		return instance;
	}

	private AppUpdateDialog(Activity activity, AppUpdate update) {
		this.activity = activity;
		this.update = update;

		dialog = new Dialog(this.activity, R.style.KingdStyle_Dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_dialog_upd);
		// Cancelling with the back key or a tap outside is switched off, so only code can close
		// it.
		dialog.setCancelable(false);

		statusText = (TextView)window.findViewById(R.id.txtUpdateText);
		progressBar = (ProgressBar)window.findViewById(R.id.prgUpdate);
		percentText = (TextView)window.findViewById(R.id.txtUpdatePercent);
		sizeText = (TextView)window.findViewById(R.id.txtUpdateSize);
		statusText.setText("正在下载...");
	}
}
