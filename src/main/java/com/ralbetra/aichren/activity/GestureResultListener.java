/*
 * Drives the gesture-password screen each time the gesture view reports a finished drawing. It
 * works in three modes, chosen by the owning activity's flags: checking the old gesture before a
 * change, taking the first drawing of a new gesture, and confirming that drawing. All state lives
 * in the activity's modifying, firstInput and answer fields, so each callback both reads and
 * advances it. A confirmed gesture is saved to shared preferences as JSON under gesture_answer,
 * with gesture set to "true". Running out of tries while modifying clears both keys and logs out.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.SelectionListener;
import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 监听处理由Gestureview组件回调的手势
 *
 */
final class GestureResultListener implements SelectionListener {
    /**
     * Follows all Gesture flows through the owning activity's fields.
     */
    final GestureSettingActivity activity;

    GestureResultListener(GestureSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(boolean result, List<Integer> selection) {
        // The drawing is converted once here, and this list feeds both the stored answer and the
        // indicator.
        List<Integer> points = GestureSettingActivity.toIdList(selection);
        if(activity.modifying) {
            // In modify mode the drawing is stored into answer before result is checked, whatever
            // the outcome.
            activity.answer = ListUtils.toIntArray(points);
            if(result) {
                // A true result here means the old gesture matched, so the view is reset with four
                // tries to draw the new one.
                GestureSettingActivity.startNewGesture(activity);
                activity.hintText.setText("请绘制新手势");
                activity.gestureView.setTryTimes(4);
                activity.gestureView.reset();
                activity.indicator.setResult(points);
            } else if(activity.gestureView.remainingTries == 0) {
                UiUtil.showToast(activity, "绘制失败4次，请重新登录", 0);
                SharedPrefsUtil.putString(activity, "gesture", "false");
                SharedPrefsUtil.putString(activity, "gesture_answer", "");
                GestureSettingActivity.logout(activity);
            } else {
                UiUtil.vibrate(activity);
                UiUtil.showToast(activity, "手势错误", 0);
                activity.hintText.setText("请绘原手势");
                activity.gestureView.reset();
                activity.indicator.setResult(points);
            }
        } else if(activity.firstInput) {
            activity.hintText.setText("请再次绘制手势");
            activity.gestureView.setTryTimes(4);
            activity.answer = ListUtils.toIntArray(points);
            activity.gestureView.setAnswer(activity.answer);
            activity.gestureView.reset();
            activity.firstInput = false;
            activity.indicator.setResult(points);
        } else if(result) {
            SharedPrefsUtil.putString(activity, "gesture", "true");
            SharedPrefsUtil.putString(activity, "gesture_answer", JSON.toJSONString(activity.answer));
            UiUtil.showToast(activity, "手势密码设置成功", 1);
            activity.finish();
        } else {
            activity.firstInput = true;
            UiUtil.vibrate(activity);
            UiUtil.showToast(activity, "两次手势密码不同，请重新绘制", 0);
            activity.hintText.setText("请绘制新手势");
            activity.gestureView.reset();
            activity.gestureView.setTryTimes(4);
            activity.indicator.setResult(points);
        }
    }

    /**
     * A reset counts as failure only in modify mode, where it ends in the same key clearing and
     * logout as running out of tries; otherwise it does nothing.
     */
    @Override
    public final void onReset() {
        if(activity.modifying) {
            UiUtil.showToast(activity, "绘制失败4次，请重新登录", 0);
            SharedPrefsUtil.putString(activity, "gesture", "false");
            SharedPrefsUtil.putString(activity, "gesture_answer", "");
            GestureSettingActivity.logout(activity);
        }
    }
}
