// Stand-in for the ShareSDK social-sharing SDK's entry class (cn.sharesdk.framework.ShareSDK).
// No share service is here: init/stop do nothing, getPlatform gives a Platform that answers
// every share with onError.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private ShareSDK() {
	}

	/**
	 * This does nothing, unlike ShareSDK, which sets up the SDK here.
	 */
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}
}
