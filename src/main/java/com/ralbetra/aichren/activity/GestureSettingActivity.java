/*
 * Sets or changes the gesture password. The flow state is kept in package-visible fields for
 * GestureResultListener: whether the old gesture is still being checked, whether the next draw is
 * the first of the pair, and the held answer. startNewGesture moves from checking the old gesture
 * to drawing a new one. logout signs out through the server, and LogoutCallBack handles the reply.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.widget.GestureLockViewGroup;
import com.ralbetra.aichren.widget.GestureSmallViewGroup;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置/修改手势密码
 * <p>
 * With "EDIT" the saved gesture is asked for first; then a new gesture is drawn twice. The answer
 * is saved by GestureResultListener under "gesture" and "gesture_answer".
 */
public class GestureSettingActivity extends BaseActivity {

    /**
     * True while the saved gesture is still being checked; starts from the "EDIT" extra.
     */
    boolean modifying;
    boolean firstInput = true;
    /**
     * Cleared to null whenever a new gesture starts.
     */
    int[] answer;
    TextView hintText;
    GestureLockViewGroup gestureView;
    GestureSmallViewGroup indicator;

    // 复制绘制的点，手势组件重置后列表仍然可用
    static List<Integer> toIdList(List<Integer> points) {
        return new ArrayList<Integer>(points);
    }

    // 原手势验证通过，开始绘制新手势
    static void startNewGesture(GestureSettingActivity activity) {
        // All three state fields go back to their start values, so the next draw counts as the
        // first of a new pair.
        activity.modifying = false;
        activity.firstInput = true;
        activity.answer = null;
        // The lock view no longer holds the old gesture as its answer.
        activity.gestureView.setAnswer(null);
    }

    static void logout(GestureSettingActivity activity) {
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.logout(new LogoutCallBack(activity, new GestureAnswerTypeRef(activity)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_setting);
        setTitle(R.string.gesture_setting_title);

        hintText = (TextView) findViewById(R.id.gesture_setting_hint);
        gestureView = (GestureLockViewGroup) findViewById(R.id.gesture_setting_lock);
        indicator = (GestureSmallViewGroup) findViewById(R.id.gesture_setting_indicator);

        modifying = getIntent().getBooleanExtra("EDIT", false);
        // Four tries, the same as the unlock screen.
        gestureView.setTryTimes(4);
        if (modifying) {
            String saved = SharedPrefsUtil.getString(this, "gesture_answer", "");
            gestureView.setAnswer(JSON.parseObject(saved, int[].class));
            hintText.setText(R.string.gesture_draw_old);
        } else {
            hintText.setText(R.string.gesture_draw_new);
        }
        gestureView.setSelectionListener(new GestureResultListener(this));
    }
}
