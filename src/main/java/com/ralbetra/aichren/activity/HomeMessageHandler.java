/*
 * Processes home-screen messages on the handler's thread. Message 3 marks loading and clears both
 * loaded flags. Message 1 delivers the notice and message 2 the auth counts, and each sets its own
 * flag before finishRefreshing is called.
 */
package com.ralbetra.aichren.activity;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.model.Notice;
import com.ralbetra.aichren.model.UserAuthNums;

final class HomeMessageHandler implements Handler.Callback {
    final HomeActivity activity;

    HomeMessageHandler(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Messages that arrive after the activity has started finishing are dropped.
        if(!activity.isFinishing()) {
            int what = msg.what;
            if(what == 3) {
                HomeActivity.markLoading(activity);
                activity.noticeLoaded = false;
                activity.authLoaded = false;
            } else if(what == 1) {
                activity.noticeLoaded = true;
                HomeActivity.finishRefreshing(activity);
                Notice notice = (Notice)msg.obj;
                // A null payload, which the callbacks send on failure, still marks the notice as
                // loaded but shows nothing.
                if(notice != null) {
                    HomeActivity.showNewestNotice(activity, notice);
                }
            } else if(what == 2) {
                activity.authLoaded = true;
                HomeActivity.finishRefreshing(activity);
                UserAuthNums authNums = (UserAuthNums)msg.obj;
                if(authNums != null) {
                    HomeActivity.updateAuthNums(activity, authNums);
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
