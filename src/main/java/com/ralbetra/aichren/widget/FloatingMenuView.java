/*
 * Vertical LinearLayout built entirely in code, where the toggle button is always a child and the
 * refresh button is only a child while the menu is open. expand() inserts the refresh button at
 * index 0 and collapse() removes it, with the expanded flag tracking which state is current. One
 * onClick serves both buttons and tells them apart by identity. The mask and the listener are
 * optional and are skipped while they are null.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ralbetra.aichren.R;

/**
 * Floating menu of the contract lists: the toggle button shows a refresh button above itself,
 * with the dimming mask behind; the refresh button asks the list to reload and closes the menu.
 */
public final class FloatingMenuView extends LinearLayout implements View.OnClickListener {
    ImageButton toggleButton = null;
    Button refreshButton = null;
    /**
     * This must match whether refreshButton is attached: expand() must not run while it is already
     * true, since the button would already have a parent.
     */
    boolean expanded = false;
    View mask;
    PullRefreshListener listener;

    public FloatingMenuView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // Margins and heights are in dp converted by screen density.
        int margin = (int) (density * 7.0f);

        refreshButton = new Button(activity);
        // MATCH_PARENT makes the refresh button as wide as the menu, whose width is set by the
        // toggle icon or the caller's layout.
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (density * 27));
        buttonParams.topMargin = margin;
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        refreshButton.setLayoutParams(buttonParams);
        refreshButton.setGravity(Gravity.CENTER);
        refreshButton.setPadding(0, 0, 0, 0);
        refreshButton.setTextColor(0xFFFFFFFF);
        refreshButton.setBackgroundColor(0xFFE8475F);
        refreshButton.setTextSize(14);
        refreshButton.setText(R.string.widget_menu_refresh);
        refreshButton.setOnClickListener(this);

        toggleButton = new ImageButton(activity);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        toggleButton.setLayoutParams(params);
        toggleButton.setBackgroundColor(0x00000000);
        toggleButton.setImageResource(R.drawable.main_menu_selector);
        toggleButton.setPadding(0, 0, 0, 0);
        toggleButton.setOnClickListener(this);
        // Only the toggle is added here, so the menu starts closed, in step with expanded = false.
        addView(toggleButton);
    }

    /**
     * Type 1 is the unsubmitted-contracts list; its refresh button names that list.
     */
    public final void setType(int type) {
        // Any type other than 1 keeps the generic refresh text.
        refreshButton.setText(type == 1 ? R.string.widget_menu_refresh_unsubmitted : R.string.widget_menu_refresh);
    }

    public final void setMask(View mask) {
        this.mask = mask;
    }

    public final void setMenuClickListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    final void expand() {
        expanded = true;
        if (mask != null) {
            mask.setVisibility(VISIBLE);
        }
        // Index 0 puts the button above the toggle in this vertical layout.
        addView(refreshButton, 0);
    }

    final void collapse() {
        expanded = false;
        if (mask != null) {
            mask.setVisibility(GONE);
        }
        removeView(refreshButton);
    }

    @Override
    public final void onClick(View v) {
        // Every click that does not come from the toggle is treated as a refresh click.
        if (v == toggleButton) {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
            return;
        }
        // the refresh button: the menu closes, then the list reloads
        collapse();
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
