// Stand-in for MobTools' UIHandler under its build name (com.mob.tools.utils.l), which ShareSDK
// brings: a(msg, callback) = sendMessage, delivering msg to callback.handleMessage on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class l {
	private l() {
	}

	public static boolean a(Message msg, Handler.Callback callback) {
		return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
	}
}
