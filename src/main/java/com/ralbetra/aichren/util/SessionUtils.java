/*
 * Reads and clears the login state kept in shared preferences under "login_id", where an empty
 * value means logged out. logout clears that state and the user held by UserManager. It then opens
 * HomeActivity with the extra task set to "logout".
 */
package com.ralbetra.aichren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.activity.HomeActivity;

/**
 * 会话辅助类
 * 
 */
public final class SessionUtils {
	/**
	 * 获取当前登录的用户Id
	 * 
	 * @return 用户ID，未登录时为空串
	 */
	public static String getLoginId() {
		Context context = App.getContext();
		return context != null ? SharedPrefsUtil.getString(context, "login_id", "") : "";
	}
	/**
	 * 清除登录状态
	 */
	public static void clearLoginState() {
		Context context = App.getContext();
		if (context != null) {
			SharedPrefsUtil.putString(context, "login_id", "");
			SharedPrefsUtil.putString(context, "gesture", "false");// 是否设置手势密码
		}
	}
	
	
	/**
	 * 退出登录，清除保存的登录信息，跳转到首页
	 * 
	 * @param activity 当前有效的Activity
	 */
	public static void logout(Activity activity) {
		clearLoginState();
		UserManager.clearUser();
		
		// The activity is used only to start HomeActivity and is not finished here.
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.putExtra("task", "logout");
		activity.startActivity(intent);
	}
}
