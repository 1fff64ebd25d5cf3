/*
 * Builds a 3x3 grid of CircleViews on the first measure that has a non-zero size, as a square on
 * the shorter side. Touch events share three pieces of state: chosenIds holds the ids in the order
 * they were picked, linePath holds the segments between their centres, and lastX/lastY hold the
 * finger position for the trailing line. Down clears the grid and starts a draw, move adds
 * circles, and up ends the draw with finishSelection(). The owner can call onWrongAttempt(), which
 * shows the error colour and then clears the grid through a delayed resetTask.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势九宫格
 * <p>
 * Circles are laid out like GestureSmallViewGroup and carry the same ids, 1 to 9. The finger
 * selects every circle it passes over; on lifting it the selection is compared with the answer and
 * sent to the SelectionListener. A wrong draw against a set answer uses up one try. Once no tries
 * are left, the next touch only reports onReset().
 */
public class GestureLockViewGroup extends RelativeLayout {

    /**
     * Null until the first measure with a usable size; selectAt() and reset() check for this.
     */
    private CircleView[] lockViews;
    private int lockViewWidth;
    /**
     * The initial 30 is replaced in onMeasure before any layout uses it.
     */
    private int lockMargin = 30;
    private int columnCount = 3;

    private int normalColor = 0xffbcbcbc;
    private int selectedColor = 0xffec752e;
    private int errorColor = 0xffe53935;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path linePath = new Path();
    /**
     * Holds no duplicates, because selectAt() skips circles already chosen; its order is compared
     * position by position with the answer.
     */
    private List<Integer> chosenIds = new ArrayList<Integer>();
    /**
     * While null, no draw matches, no try is used and the lockout never applies.
     */
    private int[] answer;
    private int lastX;
    private int lastY;
    private boolean touching;

    /**
     * 剩余的尝试次数
     */
    public int remainingTries = 4;
    private SelectionListener listener;

    /**
     * Posted by onWrongAttempt() and removed on the next touch down or reset(), so a pending clear
     * cannot wipe a new draw.
     */
    private final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(selectedColor);
        linePaint.setAlpha(80);
        setWillNotDraw(false);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context) {
        this(context, null, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The grid is square, on the shorter side.
        int len = width < height ? width : height;
        // The circles are built only once, so later size changes keep the first cell size.
        if (lockViews == null && len > 0) {
            lockViews = new CircleView[columnCount * columnCount];
            // Same sizing as GestureSmallViewGroup: n cells and n+1 gaps of a quarter cell.
            lockViewWidth = (int) (4 * len * 1.0f / (5 * columnCount + 1));
            lockMargin = (int) (0.25 * lockViewWidth);
            linePaint.setStrokeWidth(lockViewWidth * 0.29f);
            for (int i = 0; i < lockViews.length; i++) {
                lockViews[i] = new CircleView(getContext(), normalColor, selectedColor, normalColor);
                lockViews[i].setId(i + 1);
                LayoutParams lockerParams = new LayoutParams(lockViewWidth, lockViewWidth);
                if (i % columnCount != 0) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF, lockViews[i - 1].getId());
                }
                if (i > columnCount - 1) {
                    lockerParams.addRule(RelativeLayout.BELOW, lockViews[i - columnCount].getId());
                }
                // Only the first row gets a top margin and only the first column a left margin,
                // while every cell gets right and bottom margins, so each gap between cells is a
                // single margin.
                int topMargin = i < columnCount ? lockMargin : 0;
                int leftMargin = i % columnCount == 0 ? lockMargin : 0;
                lockerParams.setMargins(leftMargin, topMargin, lockMargin, lockMargin);
                lockViews[i].setMode(LockMode.NORMAL);
                addView(lockViews[i], lockerParams);
            }
        }
        // Forces this view to an exact len by len square, whatever the parent offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(len, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(len, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a pending error clear, so it cannot wipe the draw that is starting now.
                removeCallbacks(resetTask);
                if (answer != null && remainingTries <= 0) {
                    // No tries left: the owner decides what happens next.
                    if (listener != null) {
                        listener.onReset();
                    }
                    // Returns before reset(), so the last drawing stays on screen until the owner
                    // acts.
                    return true;
                }
                reset();
                touching = true;
                selectAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    selectAt(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    // The lift point is tested too, so a circle reached only on the up event still
                    // counts.
                    selectAt(x, y);
                    finishSelection();
                }
                break;
            // Cancel clears the grid without calling finishSelection(), so no try is used and the
            // listener hears nothing.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                reset();
                break;
            default:
                break;
        }
        // Kept for the trailing line drawn in dispatchDraw.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Selects the circle under the point, if it is not chosen yet, and extends the line to it.
     */
    private void selectAt(int x, int y) {
        if (lockViews == null) {
            return;
        }
        // Only the first unchosen circle under the reported point is taken per event; a circle
        // that lies between two move points but under neither is not selected.
        for (CircleView lockView : lockViews) {
            if (chosenIds.contains(lockView.getId())) {
                continue;
            }
            int centerX = (lockView.getLeft() + lockView.getRight()) / 2;
            int centerY = (lockView.getTop() + lockView.getBottom()) / 2;
            int radius = lockView.getWidth() / 2;
            int dx = x - centerX;
            int dy = y - centerY;
            // The hit area is the circle inscribed in the cell: with a 150 px cell, the point must
            // be within 75 px of the centre.
            if (dx * dx + dy * dy <= radius * radius) {
                lockView.setMode(LockMode.SELECTED);
                if (chosenIds.isEmpty()) {
                    linePath.moveTo(centerX, centerY);
                } else {
                    linePath.lineTo(centerX, centerY);
                }
                chosenIds.add(lockView.getId());
                break;
            }
        }
    }

    private void finishSelection() {
        // A touch that selected nothing ends here, with no try used and no callback.
        if (chosenIds.isEmpty()) {
            return;
        }
        boolean matched = isAnswer(chosenIds);
        // A try is used only when an answer is set; without one every draw reports false and the
        // count stays the same.
        if (!matched && answer != null) {
            remainingTries--;
        }
        if (listener != null) {
            // The listener gets the live list, which the next reset() clears, so it must copy the
            // list to keep it.
            listener.onSelectionChanged(matched, chosenIds);
        }
    }

    private boolean isAnswer(List<Integer> ids) {
        // Both order and length matter: for an answer {1,2,3}, the draws 3,2,1 and 1,2 both fail.
        if (answer == null || answer.length != ids.size()) {
            return false;
        }
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] != ids.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The path is drawn after the children, so the line lies over the circles.
        canvas.drawPath(linePath, linePaint);
        // While the finger is down, a line follows it from the last chosen circle.
        if (touching && !chosenIds.isEmpty()) {
            // The ids 1 to 9 given in onMeasure let findViewById find the last chosen circle.
            View last = findViewById(chosenIds.get(chosenIds.size() - 1));
            if (last != null) {
                canvas.drawLine((last.getLeft() + last.getRight()) / 2,
                        (last.getTop() + last.getBottom()) / 2, lastX, lastY, linePaint);
            }
        }
    }

    /**
     * Shows the drawn line in the error colour, then clears the grid for the next draw.
     */
    public void onWrongAttempt() {
        linePaint.setColor(errorColor);
        // setColor also sets the alpha from the colour, so the translucency has to be set again.
        linePaint.setAlpha(80);
        invalidate();
        // The error line stays on screen for 800 ms before resetTask clears it.
        postDelayed(resetTask, 800);
    }

    /**
     * Clears the selection and the line; the answer and the tries stay.
     */
    public void reset() {
        // Removing the pending task makes a manual reset() also cancel a queued one.
        removeCallbacks(resetTask);
        chosenIds.clear();
        linePath.reset();
        // Restores the normal line colour after an error draw.
        linePaint.setColor(selectedColor);
        linePaint.setAlpha(80);
        if (lockViews != null) {
            for (CircleView lockView : lockViews) {
                lockView.setMode(LockMode.NORMAL);
            }
        }
        invalidate();
    }

    public void setAnswer(int[] answer) {
        this.answer = answer;
    }

    public void setTryTimes(int tryTimes) {
        this.remainingTries = tryTimes;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
