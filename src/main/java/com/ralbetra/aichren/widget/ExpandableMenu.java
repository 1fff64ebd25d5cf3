/*
 * Vertical menu with a toggle image button that, when expanded, shows five text buttons above the
 * toggle and an optional mask view. The three resource arrays are parallel: entry i gives button i
 * its id, background and text. expand and collapse add and remove the same Button instances, built
 * once by createButtons, and swap the toggle icon and the mask visibility. A tap on any menu
 * button reports that button's id to the IndexCallback and then collapses the menu.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ralbetra.aichren.R;

public final class ExpandableMenu extends LinearLayout implements View.OnClickListener {
    ImageButton toggleButton = null;
    private int[] menuIds = new int[]{R.id.menu_sina, R.id.menu_qq, R.id.menu_phone, R.id.menu_map, R.id.menu_xj};
    private int[] menuIcons = new int[]{R.drawable.sina_menu_selector, R.drawable.qq_menu_selector, R.drawable.phone_menu_selector, R.drawable.map_menu_selector, R.drawable.xj_menu_selector};
    private int[] menuTexts = new int[]{R.string.sina_text, R.string.qq_text, R.string.phone_text, R.string.map_text, R.string.xj_text};
    Button[] menuButtons = new Button[5];
    boolean expanded = false;
    private float density;
    View mask;
    private int margin;

    IndexCallback listener;

    /**
     * Inserts each button at position 0, from the last to the first, so they end up in array order
     * above the toggle: button 4 goes in, then 3 and so on down to 0, leaving the children as
     * buttons 0 to 4 followed by the toggle. Call it only while collapsed, because adding a button
     * that already has a parent throws.
     */
    static void expand(ExpandableMenu menu) {
        menu.expanded = true;
        if (menu.mask != null) {
            menu.mask.setVisibility(VISIBLE);
        }
        // toggle icon for the expanded state
        menu.toggleButton.setImageResource(R.drawable.main_menu_close_selector);

        for (int index = menu.menuButtons.length - 1; index >= 0; index--) {
            menu.addView(menu.menuButtons[index], 0);
        }
    }

    public final View getMask() {
        return mask;
    }

    public final void setMask(View mask) {
        this.mask = mask;
    }

    public ExpandableMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // Spacing of 7 dp converted to pixels, for example 14 px at density 2.0; it is the top
        // margin for the toggle and for every button.
        margin = (int) (density * 7.0f);

        toggleButton = new ImageButton(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        toggleButton.setLayoutParams(params);
        toggleButton.setBackgroundColor(0x00000000);
        toggleButton.setImageResource(R.drawable.main_menu_selector);
        toggleButton.setPadding(0, 0, 0, 0);
        toggleButton.setOnClickListener(new OwnerClickListener(this));
        addView(toggleButton);

        createButtons();
    }

    private void createButtons() {
        for (int index = 0, count = menuButtons.length; index < count; index++) {
            Button button = new Button(getContext());
            // Each button fills the width and is 27 dp tall, for example 54 px at density 2.0.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (density * 27));
            params.topMargin = margin;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 0, 0, 0);
            button.setLayoutParams(params);
            button.setTextColor(0xFFFFFFFF);
            button.setBackgroundResource(menuIcons[index]);
            button.setId(menuIds[index]);
            button.setText(menuTexts[index]);
            button.setTextSize(14);
            button.setOnClickListener(this);
            menuButtons[index] = button;
        }
    }

    final void collapse() {
        expanded = false;
        if (mask != null) {
            mask.setVisibility(GONE);
        }
        toggleButton.setImageResource(R.drawable.main_menu_selector);

        // removeView ignores views that are not children, so collapsing a menu that is already
        // collapsed only resets the icon and the mask.
        for (int index = menuButtons.length - 1; index >= 0; index--) {
            removeView(menuButtons[index]);
        }
    }

    @Override
    public final void onClick(View v) {
        // The value reported is the button's resource id from menuIds, not its position in the
        // array.
        int id = v.getId();
        if (listener != null) {
            listener.onIndexSelected(id);
        }

        // Collapses after every menu tap, even when no listener is set.
        collapse();
    }

    public final IndexCallback getMenuClickListener() {
        return listener;
    }

    public final void setMenuClickListener(IndexCallback value) {
        listener = value;
    }
}
