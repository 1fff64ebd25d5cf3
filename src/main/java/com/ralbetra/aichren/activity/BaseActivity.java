/*
 * Base class for the app's screens. Each instance is registered with ActivityStack from onCreate
 * to onDestroy, and resume and pause are reported to ActivityStack and StatService. It wires a
 * custom toolbar found in the layout, and subclasses must call setContentView(int) before setTitle
 * or the button helpers, since only that call looks up the toolbar views. Before it runs, titles
 * go to the system title and the helpers return null. Activity results are passed on to
 * activityResultListeners.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.ActivityStack;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
    protected RelativeLayout toolbarLayout;
    protected TextView titleView;
    public ImageButton backButton;
    protected LinearLayout actionButtonLayout;
    public RelativeLayout noDataLayout;
    /**
     * Screen density read in onCreate and used to turn dp sizes into pixels for added toolbar
     * buttons; it stays 0 until onCreate runs.
     */
    private float density;

    public List<ActivityResultListener> activityResultListeners = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each findViewById yields null when the layout lacks that id, so each toolbar part is
        // optional per screen and later code checks for null.
        super.setContentView(layoutResID);
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        backButton = (ImageButton) findViewById(R.id.toolbar_back);
        noDataLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
        // 标题栏返回按钮执行后退
        if (backButton != null) {
            backButton.setOnClickListener(new BaseBackClickListener(this));
        }
        actionButtonLayout = (LinearLayout) findViewById(R.id.toolbar_action_layout);
    }

    @Override
    public void setTitle(int titleId) {
        // While toolbar_title has not been found, titles go to the system title bar instead.
        if (titleView != null) {
            titleView.setText(titleId);
            // 不显示系统titlebar
            super.setTitle("");
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
            // 不显示系统titlebar
            super.setTitle("");
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Appends an image button to the end of the toolbar action layout and returns it. If the
     * layout has no toolbar_action_layout, or setContentView(int) has not run, it adds nothing and
     * returns null.
     */
    protected final ImageButton addImageButton(int actionImage, View.OnClickListener listener) {
        if (actionButtonLayout != null) {
            ImageButton actionButton = new ImageButton(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionButton.setLayoutParams(params);
            // Padding is 10dp on each side; at density 2.0 that is (int)(10 * 2.0) = 20 px.
            actionButton.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            actionButton.setImageResource(actionImage);
            actionButton.setOnClickListener(listener);
            actionButton.setBackgroundResource(R.drawable.actionbar_btn_bg);
            actionButtonLayout.addView(actionButton);
            return actionButton;
        }
        return null;
    }

    /**
     * Works like addImageButton but adds a white, centred text label taken from a string resource,
     * with a minimum width of 44dp.
     */
    public final TextView addTextButton(int actionName, View.OnClickListener listener) {
        if (actionButtonLayout != null) {
            TextView actionButton = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionButton.setLayoutParams(params);
            // At density 1.5 the minimum width is (int)(44 * 1.5) = 66 px.
            actionButton.setMinWidth((int) (44 * density));
            actionButton.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setText(actionName);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setOnClickListener(listener);
            actionButton.setBackgroundResource(R.drawable.actionbar_btn_bg);
            actionButtonLayout.addView(actionButton);
            return actionButton;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.onActivityResumed(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so that each resume reported to ActivityStack and StatService is
        // matched by this pause call.
        ActivityStack.onAppForeground();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the ActivityStack.addActivity call made in onCreate.
        ActivityStack.removeActivity(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Only startActivity(Intent) is overridden here. Screens opened this way play
        // translate_right_to_left as they enter, while the current one plays translate_static.
        overridePendingTransition(R.anim.translate_right_to_left, R.anim.translate_static);
    }

    @Override
    public void finish() {
        super.finish();
        // Closing a screen uses the same animation pair as opening one.
        overridePendingTransition(R.anim.translate_right_to_left, R.anim.translate_static);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is null until a subclass sets it; each listener sees every result and filters
        // by requestCode itself, and may remove itself, so a copy is walked.
        if (activityResultListeners != null) {
            for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(activityResultListeners)) {
                listener.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
