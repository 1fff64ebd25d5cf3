/*
 * Connects a WebView to its hosting activity: page progress drives the given progress bar, page
 * titles become the activity title, geolocation requests go through a confirmation dialog, and
 * file chooser requests go to an outside FileChooserListener. Either constructor argument may be
 * null, and each callback checks the one it uses before touching it.
 */
package com.ralbetra.aichren.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class BrowserChromeClient extends WebChromeClient {
	ProgressBar progressBar;
	Activity activity;
	
	/**
	 * Set from outside after construction. onShowFileChooser forwards to it only when it is set.
	 */
	public FileChooserListener fileChooserListener;

	private boolean titleEnabled = true;

	public BrowserChromeClient(ProgressBar progressBar,Activity activity) {
		this.progressBar = progressBar;
		this.activity = activity;
	}

	// 地理位置权限请求由用户确认后授予
	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// A missing or finishing activity cannot host the dialog, so the request is denied at once
		// and the WebView is not left waiting for an answer.
		if (activity == null || activity.isFinishing()) {
			callback.invoke(origin, false, false);
			return;
		}
		// Allow, deny, and cancel by back key or by a touch outside all answer the callback. The
		// third argument false keeps the choice from being remembered, so the same origin is asked
		// again next time.
		new AlertDialog.Builder(activity)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		if (progressBar != null) {
			// newProgress arrives in the 0 to 100 range, which matches the default ProgressBar
			// maximum.
			progressBar.setProgress(newProgress);
		}
	}
	

	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return super.onConsoleMessage(consoleMessage);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public final boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		if (fileChooserListener != null) {
			fileChooserListener.showFileChooser(filePathCallback);
		}
		
		// Returning true tells the WebView that this client has taken over filePathCallback. The
		// listener must then deliver the picked Uris, or null, through it.
		return true;
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);

		if (activity != null && titleEnabled) {
			activity.setTitle(title);
		}
	}

}
