/*
 * Forwards share outcomes from the ShareSDK platform callbacks by posting a Message through the
 * com.mob.tools UIHandler, with the activity as its receiver. arg1 holds an outcome code set by
 * each callback, arg2 the action, and obj the platform where one is set.
 */
package com.ralbetra.aichren.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

final class ShareResultListener implements PlatformActionListener {

    final RecommendInstallActivity activity;

    ShareResultListener (RecommendInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        Message message = new Message();
        message.arg1 = 1;
        message.arg2 = action;
        message.obj = plat;
        com.mob.tools.utils.UIHandler.sendMessage(message, activity);
    }

    @Override
    public final void onError(Platform plat, int action, Throwable t) {
        Message message = new Message();
        // Errors carry code 2 and leave obj empty, so the receiver gets no platform for them.
        message.arg1 = 2;
        message.arg2 = action;
        com.mob.tools.utils.UIHandler.sendMessage(message, activity);
    }

    @Override
    public final void onCancel(Platform plat, int action) {
        Message message = new Message();
        // A cancel on SinaWeibo.NAME is sent as code 1, the same code a completed share uses; a
        // cancel on any other platform gets code 3.
        if (SinaWeibo.NAME.equals(plat.getName())) {
            message.arg1 = 1;
        } else {
            message.arg1 = 3;
        }
        message.arg2 = action;
        message.obj = plat;
        com.mob.tools.utils.UIHandler.sendMessage(message, activity);
    }
}
