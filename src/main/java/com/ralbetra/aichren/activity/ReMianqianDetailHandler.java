/*
 * Takes the detail message, stores the reply's BuqianInfo on the activity and then asks the
 * activity to show it; the message what code is not checked.
 */
package com.ralbetra.aichren.activity;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BuqianInfo;

/**
 * 二次免签详情数据处理
 *
 */
final class ReMianqianDetailHandler implements Handler.Callback {
    final ReMianqianDetailActivity activity;

    ReMianqianDetailHandler(ReMianqianDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ResultContainer result = (ResultContainer)msg.obj;
        // A message with no object is ignored, leaving the previous buqianInfo in place.
        if(result != null) {
            activity.buqianInfo = (BuqianInfo)result.getData();
            ReMianqianDetailActivity.showBuqianInfo(activity);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
