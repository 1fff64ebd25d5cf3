/*
 * Reacts to gesture-lock drawing results for GestureActivity. A correct pattern sets RESULT_OK and
 * closes the screen. A wrong one has two outcomes: while the gesture view still reports tries
 * left, the view records the miss and the user gets a vibration and a toast. Once remainingTries
 * is 0, the gesture lock is switched off by storing "false" and an empty answer, and the user is
 * logged out. onReset takes the same lock-off and logout path unconditionally.
 */
package com.ralbetra.aichren.activity;

import android.app.Activity;
import android.widget.Toast;

import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.SelectionListener;

import java.util.List;

final class GestureLockListener implements SelectionListener {
    final GestureActivity activity;

    GestureLockListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(boolean success, List<Integer> selection) {
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (activity.gestureView.remainingTries == 0) {
            UiUtil.showToast(activity, "绘制失败4次，请重新登录", Toast.LENGTH_SHORT);
            SharedPrefsUtil.putString(activity, "gesture", "false");
            SharedPrefsUtil.putString(activity, "gesture_answer", "");
            GestureActivity.logout(activity);
        } else {
            activity.gestureView.onWrongAttempt();
            UiUtil.vibrate(activity);
            UiUtil.showToast(activity, "密码错入请重新输入", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onReset() {
        UiUtil.showToast(activity, "绘制失败4次，请重新登录", Toast.LENGTH_SHORT);
        SharedPrefsUtil.putString(activity, "gesture", "false");
        SharedPrefsUtil.putString(activity, "gesture_answer", "");
        GestureActivity.logout(activity);
    }
}
