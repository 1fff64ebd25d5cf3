/*
 * Shows a small, read-only square grid of circles that highlights a given selection. On the first
 * measure pass, the grid side is set to the smaller of the measured width and height, one circle
 * size and margin are derived from it, and columnCount × columnCount CircleView children are
 * created and chained with RelativeLayout rules. setResult later resets every circle to NORMAL and
 * switches to SELECTED those whose view id is in the supplied list. setResult depends on that
 * first measure having built the circles.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 小的手势九宫格
 */
public class GestureSmallViewGroup extends RelativeLayout {

    /**
     * Holds the square side after onMeasure, not the raw measured width.
     */
    private int width;
    private int height;
    /**
     * gesturelockviews
     */
    private CircleView[] lockViews;
    /**
     * 每个gesturelockview的宽度
     */
    private int lockViewWidth;

    /**
     * 每个gesturelockview间的距离
     */
    private int lockMargin = 30;
    /**
     * 每行gesturelockview的个数
     */
    private int columnCount = 3;
    private int[] selectedIndexes = {0, 1, 2, 5, 8};

    private int normalColor = 0xffbcbcbc;
    private int selectedColor = 0xffec752e;
    private int errorColor = 0xffbcbcbc;

    /**
     * 绘制连线的画笔
     */
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path linePath;
    private List<Integer> chosenIds = new ArrayList<Integer>();

    public GestureSmallViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePath = new Path();
    }

    public GestureSmallViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("GestureLockViewGroup", width + "");
        Log.e("GestureLockViewGroup", height + "");

        // Squares the grid on the shorter side, e.g. 600 × 800 gives a side of 600.
        int len = (width < height ? width : height);
        this.width = len;
        this.height = len;


        /***
         * 只在第一次进入时执行
         */
        if (lockViews == null) {
            lockViews = new CircleView[columnCount * columnCount];
            // With n circles of size w per row and n + 1 gaps of w/4, n·w + (n+1)·w/4 = side, so w
            // = 4·side/(5n+1); for side 600 and n = 3, w = 2400/16 = 150 and the margin is 37.
            lockViewWidth = (int) (4 * width * 1.0f / (5 * columnCount + 1));
            // 得到setMargins参数
            lockMargin = (int) (0.25 * lockViewWidth);

            // 设置画笔的宽度
            linePaint.setStrokeWidth(lockViewWidth * 0.29f);

            // 初始化gesturelockviews
            for (int i = 0; i < lockViews.length; i++) {
                lockViews[i] = new CircleView(getContext(), normalColor, selectedColor, errorColor);
                // Ids run from 1 to 9, so the ids passed to setResult are 1-based; a nonzero id is
                // also what the RIGHT_OF and BELOW rules refer to.
                lockViews[i].setId(i + 1);

                // 设置参数
                LayoutParams lockerParams = new LayoutParams(lockViewWidth,
                        lockViewWidth);

                // 不是第一列
                if (i % columnCount != 0)
                    lockerParams.addRule(RelativeLayout.RIGHT_OF,
                            lockViews[i - 1].getId());

                // 不是第一行
                if (i > columnCount - 1)
                    lockerParams.addRule(RelativeLayout.BELOW, lockViews[i - columnCount].getId());

                // Each circle carries the right and bottom gap, and the first row and column add
                // the outer top and left gap, giving exactly n + 1 gaps across and down.
                int rightMargin = lockMargin;
                int bottomMargin = lockMargin;
                int leftMargin = 0;
                int topMargin = 0;

                /**
                 * 每个View都有右外边距和底外边距 第一行的有上外边距 第一列的有左外边距
                 */
                if (i >= 0 && i < columnCount) {
                    topMargin = lockMargin;
                }

                if (i % columnCount == 0) {
                    leftMargin = lockMargin;
                }
                lockerParams.setMargins(leftMargin, topMargin, rightMargin,
                        bottomMargin);
                lockViews[i].setMode(LockMode.NORMAL);
                // 添加到布局
                addView(lockViews[i], lockerParams);
            }

            Log.e("GestureLockViewGroup", "mWidth = " + width + " ,  mGestureViewWidth = " + lockViewWidth +
                    " , mMarginBetweenLockView = " + lockMargin);

        }
    }

    /**
     * lockViews stays null until the first onMeasure, so this must run after layout. A null list
     * fails in addAll, duplicates only repeat a lookup, and ids outside 1 to 9 select nothing.
     */
    public void setResult(List<Integer> list ){
        // Clears the previous selection first, so each call replaces it rather than adding to it.
        chosenIds.clear();
        linePath.reset();
        for (CircleView lockView : lockViews) {
            lockView.setMode(LockMode.NORMAL);
        }
        chosenIds.addAll(list);
        Log.v("mChoose",""+chosenIds);
        for (CircleView lockView : lockViews) {
            Log.v("smallGroup:id", lockView.getId() + " contains" + chosenIds.contains(lockView.getId()));
            if (chosenIds.contains(lockView.getId())) {
                lockView.setMode(LockMode.SELECTED);
            }
        }

    }


}
