/*
 * Sends the installed version to the server as soon as a subclass is constructed. UpdateCallback
 * decodes the reply with a parser set up for an AppUpdate body plus a "needupdate" string. It then
 * prompts on the given activity and calls onUpdateChecked with the outcome.
 */
package com.ralbetra.aichren.util;

import android.app.Activity;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.ParseConfig;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.AppUpdate;

/**
 * 版本检查
 * 
 */
public abstract class UpdateChecker {

	/**
	 * @param activity 用于显示更新对话框的Activity
	 */
	public UpdateChecker(Activity activity) {
		String currentVersion = DeviceUtils.getAppVersion();
		HttpRequest.checkVersion(currentVersion,
				new UpdateCallback(this, new FieldsParser(new ParseConfig(AppUpdate.class, false),
						new ParseConfig("needupdate", String.class, false)),
				activity));
	}

	/**
	 * 
	 * @param hasUpdate true表示需要更新，false为不需要
	 */
	public abstract void onUpdateChecked(boolean hasUpdate);
}
