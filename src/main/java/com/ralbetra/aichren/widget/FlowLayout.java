/*
 * Lays children out in lines that wrap: left to right with rows stacked downward when orientation
 * is 0, top to bottom with columns stacked rightward otherwise. onMeasure measures each visible
 * child, decides line breaks from the available length and stores each child's top-left corner in
 * its ChildLayoutParams column and row. onLayout only places children at those stored positions,
 * so it relies on a measure pass having run first. The gap after each child comes from its params
 * when set, else from the view-wide defaults.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 和img一排的 文字展示,可以多排
 */
public class FlowLayout extends ViewGroup {

    /**
     * Default gaps in pixels, used where a child's leftPosition or topPosition is NO_VALUE.
     */
    private int horizontalSpacing = 10;
    private int verticalSpacing = 10;
    private int orientation = 0;        // 0: horizontal; otherwise vertical
    /**
     * When true, drawChild overlays each child's gaps and span marks.
     */
    private boolean debugDraw = false;

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for children inflated from XML, so the casts in onMeasure and onLayout succeed.
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(final LayoutParams lp) {
        return new ChildLayoutParams(lp);
    }



    public FlowLayout(final Context context) {
        super(context);
    }

    public FlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        final int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int controlMaxLength = orientation == 0 ? selfWidth : selfHeight;
        final int controlMaxLengthMode = orientation == 0 ? widthMode : heightMode;

        // Measure once to know children dimension.
        int lineThicknessWithSpacing = 0;
        // Running line state: lineLengthWithSpacing is the end of the last child plus its trailing
        // gap, prevLinePosition the current line's offset across the flow, and
        // lineThicknessWithSpacing the thickest child on the line plus its gap.
        int lineThickness = 0;
        int lineLengthWithSpacing = 0;
        int prevLinePosition = 0;
        int maxLineLength = 0;
        int totalThickness = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            ChildLayoutParams lp = (ChildLayoutParams) child.getLayoutParams();

            // Children are measured against the full inner size, not the space left on the line,
            // so a child longer than a line is not shrunk.
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft()
                    + getPaddingRight(), lp.width);

            final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop()
                    + getPaddingBottom(), lp.height);

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            final int childHorizontalSpacing = (lp.leftPosition != ChildLayoutParams.NO_VALUE) ? lp.leftPosition
                    : horizontalSpacing;

            final int childVerticalSpacing = (lp.topPosition != ChildLayoutParams.NO_VALUE) ? lp.topPosition
                    : verticalSpacing;

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // length runs along the flow direction, thickness across it
            final int childLength = (orientation == 0) ? childWidth : childHeight;
            final int childThickness = (orientation == 0) ? childHeight : childWidth;

            final int spacingLength = (orientation == 0) ? childHorizontalSpacing : childVerticalSpacing;
            final int spacingThickness = (orientation == 0) ? childVerticalSpacing : childHorizontalSpacing;

            // lineLength is where this child would end on the current line. Example with width
            // 100, no padding, spacing 10 and three 40 px children: ends are 40 and 90, which fit,
            // then 140, which wraps.
            int lineLength = lineLengthWithSpacing + childLength;
            lineLengthWithSpacing = lineLength + spacingLength;

            boolean newLine = lp.hasSpan
                    || (controlMaxLengthMode != MeasureSpec.UNSPECIFIED && lineLength > controlMaxLength);

            int newLineThicknessWithSpacing;
            if (newLine) {
                // go to new line
                lineThickness = childThickness;
                newLineThicknessWithSpacing = childThickness + spacingThickness;
                lineLengthWithSpacing = spacingLength + childLength;
                // New line starts past the previous one by its thickest child plus that child's
                // gap; in the example the third child lands at row 30 (height 20 plus spacing 10),
                // column 0.
                prevLinePosition += lineThicknessWithSpacing;
                lineLength = childLength;
            } else {
                newLineThicknessWithSpacing = lineThicknessWithSpacing;
            }

            // Max keeps the next line clear of the thickest child on this one, including its gap.
            lineThicknessWithSpacing = Math.max(newLineThicknessWithSpacing, spacingThickness + childThickness);
            lineThickness = Math.max(lineThickness, childThickness);

            int column, row;

            if (orientation == 0) {
                // Subtracting childLength gives the child's start on its line: the example's
                // second child starts at 50.
                column = getPaddingLeft() + lineLength - childLength;
                row = getPaddingTop() + prevLinePosition;
            } else {
                column = getPaddingLeft() + prevLinePosition;
                row = getPaddingTop() + lineLength - childHeight;
            }

            lp.column = column;
            lp.row = row;

            maxLineLength = Math.max(maxLineLength, lineLength);
            // Only the last line's child thickness counts, not its trailing gap: the example gives
            // 30 + 20 = 50.
            totalThickness = prevLinePosition + lineThickness;
        }

        int totalThicknessWithPadding;
        int totalLengthWithPadding;
        // Padding is added on the matching axes, then resolveSize applies the parent's mode, so
        // with no padding an EXACTLY width of 100 reports 100 although the longest line is 90.
        if (orientation == 0) {
            totalLengthWithPadding = getPaddingLeft() + getPaddingRight() + maxLineLength;
            totalThicknessWithPadding = totalThickness + (getPaddingBottom() + getPaddingTop());
        } else {
            totalLengthWithPadding = getPaddingBottom() + getPaddingTop() + maxLineLength;
            totalThicknessWithPadding = totalThickness + (getPaddingLeft() + getPaddingRight());
        }

        if (orientation == 0) {
            setMeasuredDimension(
                    resolveSize(totalLengthWithPadding, widthMeasureSpec),
                    resolveSize(totalThicknessWithPadding, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(totalThicknessWithPadding, widthMeasureSpec),
                    resolveSize(totalLengthWithPadding, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Coordinates passed to child.layout are relative to this view and column and row already
        // include padding, so l and t are not needed.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            final ChildLayoutParams lp = (ChildLayoutParams) child.getLayoutParams();

            child.layout(lp.column, lp.row, lp.column + child.getMeasuredWidth(), lp.row + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);

        // Draw "debug lines"
        if (debugDraw) {

            // Yellow marks per-child gaps, green the default spacing and red a span break; each
            // arrow is a line plus two 4 px strokes at its tip.
            Paint linePaint = createPaint(Color.YELLOW);
            Paint childSpacingPaint = createPaint(Color.GREEN);
            Paint controlSpacingPaint = createPaint(Color.RED);

            final ChildLayoutParams p = ((ChildLayoutParams) child.getLayoutParams());

            // Horizontal padding

            if (p.leftPosition > 0) {
                float x0 = child.getRight();
                float y0 = child.getTop();
                float y = child.getHeight() / 2.0f + y0;

                float x1 = x0 + p.leftPosition;
                float y1 = y;

                canvas.drawLine(x0, y, x1, y1, linePaint);
                canvas.drawLine(x0 + p.leftPosition - 4.0f, y - 4.0f, x1, y1, linePaint);
                canvas.drawLine(x0 + p.leftPosition - 4.0f, y + 4.0f, x1, y1, linePaint);
            } else if (horizontalSpacing > 0) {
                float x0 = child.getRight();
                float y0 = child.getTop();
                float y = child.getHeight() / 2.0f + y0;

                float x1 = x0 + horizontalSpacing;
                float y1 = y;

                canvas.drawLine(x0, y, x1, y1, childSpacingPaint);
                canvas.drawLine(x0 + horizontalSpacing - 4.0f, y - 4.0f, x1, y1, childSpacingPaint);
                canvas.drawLine(x0 + horizontalSpacing - 4.0f, y + 4.0f, x1, y1, childSpacingPaint);
            }

            // Vertical padding

            if (p.topPosition > 0) {
                float x0 = child.getLeft();
                float x = child.getWidth() / 2.0f + x0;
                float y0 = child.getBottom();

                float x1 = x;
                float y1 = y0 + p.topPosition;

                canvas.drawLine(x, y0, x1, y1, linePaint);
                canvas.drawLine(x - 4.0f, y0 + p.topPosition - 4.0f, x1, y1, linePaint);
                canvas.drawLine(x + 4.0f, y0 + p.topPosition - 4.0f, x1, y1, linePaint);
            } else if (verticalSpacing > 0) {
                float x0 = child.getLeft();
                float x = child.getWidth() / 2.0f + x0;
                float y0 = child.getBottom();

                float x1 = x;
                float y1 = y0 + verticalSpacing;

                canvas.drawLine(x, y0, x1, y1, childSpacingPaint);
                canvas.drawLine(x - 4.0f, y0 + verticalSpacing - 4.0f, x1, y1, childSpacingPaint);
                canvas.drawLine(x + 4.0f, y0 + verticalSpacing - 4.0f, x1, y1, childSpacingPaint);
            }

            // Span flag
            if (p.hasSpan) {
                // Span tick sits on the child's leading edge: a vertical 12 px mark on the left
                // edge in horizontal flow, a horizontal one on the top edge otherwise.
                if (orientation == 0) {
                    float x0 = child.getLeft();
                    float y0 = child.getTop();

                    float y = child.getHeight() / 2.0f + y0;

                    canvas.drawLine(x0, y - 6.0f, x0, y + 6.0f, controlSpacingPaint);
                } else {
                    float x0 = child.getLeft();
                    float y0 = child.getTop();

                    float x = child.getWidth() / 2.0f + x0;

                    canvas.drawLine(x - 6.0f, y0, x + 6.0f, y0, controlSpacingPaint);
                }
            }
        }

        return more;
    }

    @Override
    protected boolean checkLayoutParams(final LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added, which keeps the casts to
        // ChildLayoutParams valid.
        return p instanceof ChildLayoutParams;
    }

    private static Paint createPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2.0f);

        return p;
    }
}
