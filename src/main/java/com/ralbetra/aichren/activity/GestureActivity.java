/*
 * Unlocks the app with a drawn gesture. onCreate reads the saved answer from SharedPrefs as a JSON
 * int array, allows four tries on the lock view and sends results to GestureLockListener. The
 * forgot-gesture text goes to GestureResetClickListener. logout shows a loading dialog and calls
 * the server, and GestureLogoutCallBack handles the reply.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.GestureLockViewGroup;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.JSON;

/**
 * 手势密码解锁
 * <p>
 * A correct draw returns RESULT_OK. Four wrong draws, or "forgot gesture", log out. Without
 * "canback" the screen can't be left with the back key.
 */
public class GestureActivity extends BaseActivity {

    GestureLockViewGroup gestureView;
    private TextView forgetText;
    private TextView userText;
    /**
     * Read once from the "canback" extra; it controls both the back button in the title and the
     * back key.
     */
    private boolean canBack;

    static void logout(GestureActivity activity) {
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.logout(new GestureLogoutCallBack(activity, new GestureTypeReference(activity)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        setTitle(R.string.gesture_title);
        canBack = getIntent().getBooleanExtra("canback", false);
        if (!canBack && backButton != null) {
            backButton.setVisibility(View.GONE);
        }

        gestureView = (GestureLockViewGroup) findViewById(R.id.gesture_lock);
        forgetText = (TextView) findViewById(R.id.gesture_forget);
        userText = (TextView) findViewById(R.id.gesture_user);

        if (UserManager.loadUser() != null) {
            userText.setText(UserManager.loadUser().getRealname());
        }
        // The answer is stored as JSON text of the point indexes under "gesture_answer".
        String saved = SharedPrefsUtil.getString(this, "gesture_answer", "");
        gestureView.setAnswer(JSON.parseObject(saved, int[].class));
        gestureView.setTryTimes(4);
        gestureView.setSelectionListener(new GestureLockListener(this));
        forgetText.setOnClickListener(new GestureResetClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Not calling super keeps the back key from closing the lock screen.
        if (canBack) {
            super.onBackPressed();
        }
    }
}
