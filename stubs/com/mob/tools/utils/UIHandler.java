// Stand-in for MobTools' UIHandler (com.mob.tools.utils.UIHandler), which ShareSDK brings:
// sendMessage delivers msg to callback.handleMessage on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	private UIHandler() {
	}

	public static boolean sendMessage(Message msg, Handler.Callback callback) {
		return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
	}
}
