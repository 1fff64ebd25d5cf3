package com.ralbetra.aichren.activity;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.model.Notice;
import com.ralbetra.aichren.model.UserAuthNums;

/**
 * Runs on the handler's thread; messages are ignored once the activity is finishing.
 */
final class HomeMessageHandler implements Handler.Callback {
    final HomeActivity activity;

    HomeMessageHandler(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if(!activity.isFinishing()) {
            int what = msg.what;
            // Message 3 resets both loaded flags for a new load round.
            if(what == 3) {
                HomeActivity.access$1300(activity);
                activity.authLoaded = false;
                activity.noticeLoaded = false;
            } else if(what == 1) {
                activity.authLoaded = true;
                HomeActivity.access$1500(activity);
                Notice notice = (Notice)msg.obj;
                if(notice != null) {
                    HomeActivity.access$2400(activity, notice);
                }
            } else if(what == 2) {
                activity.noticeLoaded = true;
                HomeActivity.access$1500(activity);
                UserAuthNums authNums = (UserAuthNums)msg.obj;
                if(authNums != null) {
                    HomeActivity.access$1200(activity, authNums);
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
