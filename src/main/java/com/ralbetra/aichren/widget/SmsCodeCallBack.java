/*
 * After the SMS code request succeeds, starts SendSmsButton's 60-tick countdown if it is not
 * already running, and shows a success toast.
 */
package com.ralbetra.aichren.widget;

import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.CountdownTicker;
import com.ralbetra.aichren.util.TickTask;
import com.ralbetra.aichren.util.UiUtil;
import com.alibaba.fastjson.TypeReference;

import java.util.Timer;

final class SmsCodeCallBack extends HttpCallBack {
    SmsCodeCallBack(SendSmsButton owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    final SendSmsButton owner;

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
        CountdownTicker smsManager = owner.smsManager;
        // A countdown that is still running is left alone, so a second response does not reset it.
        if (smsManager.tickCount <= 0) {
            // The TickTask is created and scheduled only once, firing now and then every 1000 ms.
            // Later starts reuse it and only reset the count.
            if (smsManager.tickTask == null) {
                smsManager.tickTask = new TickTask(smsManager);
                new Timer().schedule(smsManager.tickTask, 0, 1000);
            }
            // At 60 ticks, one per second, the wait is 60 seconds.
            smsManager.tickCount = 60;
            smsManager.notifyListeners();
        }
        UiUtil.showToast(owner.getContext(), "获取验证码成功", Toast.LENGTH_LONG);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
    }
}
