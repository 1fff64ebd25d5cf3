/*
 * EditText with a clear icon on its right that empties the text when tapped. The overridden
 * setCompoundDrawables remembers the last non-null left and right drawables, updateClearIcon shows
 * the right one only while there is text, and onTouchEvent clears the field when a touch is
 * released over that icon.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

//编辑框
public class EditTextWithDelete extends EditText {
    private Drawable leftDrawable, clearDrawable;
    private Context context;

    public EditTextWithDelete(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        addTextChangedListener(new DeleteTextWatcher(this));
        // 根据内容显示或隐藏清除图标
        updateClearIcon();
    }

    /**
     * Passing null for the right slot hides the icon without losing it, because the override below
     * keeps the earlier clearDrawable.
     */
    final void updateClearIcon() {
        if (length() == 0) {
            setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            setCompoundDrawables(leftDrawable, null, clearDrawable, null);
        }
    }


    /**
     * 图标的设置 , 初始化 , 获取 left 图标和 right 图标
     * @param left     左边图标
     * @param right    右边图标
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            clearDrawable = right;
        }
        if (left != null) {
            leftDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 设置不离开 编辑框进行数据清空
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null && length() > 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // Horizontal hit zone is the strip holding the right drawable: width 300,
                // paddingRight 10 and totalPaddingRight 50 give x strictly between 250 and 290.
                boolean isInnerWidth = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
                int drawableHeight = clearDrawable.getBounds().height();
                int y = (int) event.getY();
                // Icon is taken as vertically centred: a height of 60 with a 40 px icon gives y
                // strictly between 10 and 50.
                int top = (getHeight() - drawableHeight) / 2;
                boolean isInnerHeight = y > top && y < (top + drawableHeight);
                if (isInnerWidth && isInnerHeight) {
                    setText("");
                }
            }
        }
        // Event is still passed on, so normal focus and cursor handling run even after clearing.
        return super.onTouchEvent(event);
    }
}
