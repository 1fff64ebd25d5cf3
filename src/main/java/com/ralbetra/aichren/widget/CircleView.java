/*
 * Draws a circle whose look depends on its mode: an outline in the stroke colour in
 * LockMode.NORMAL, a filled disc in the fill colour in LockMode.SELECTED, and nothing for any
 * other mode. onMeasure fixes the centre and radius that onDraw uses, and setMode switches the
 * mode and requests a redraw.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {

    private int mode = LockMode.NORMAL;
    private Paint paint;
    private int strokeColor;
    private int highlightColor;
    private int fillColor;
    private int size;
    private int centerX;
    private int radius;
    private int centerY;

    private int height;
    private int strokeWidth = 2;
    private float alpha = 0.3f;

    public CircleView(Context context, int highlightColor, int fillColor,
                      int strokeColor) {
        super(context);
        this.strokeColor = strokeColor;
        this.highlightColor = highlightColor;
        this.fillColor = fillColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Fits the circle into the smaller of the two spec sizes and pulls the radius in by half the
     * stroke, so the outline stays inside the view. For example, 100 by 80 gives size 80, centre
     * (40, 40) and radius 40 - 2/2 = 39.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.size = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        this.size = this.size < this.height ? this.size : this.height;
        this.radius = this.size / 2;
        this.centerY = this.radius;
        this.centerX = this.radius;
        this.radius = this.radius - strokeWidth / 2;

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        switch (mode) {
            case LockMode.NORMAL:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(strokeColor);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;
            case LockMode.SELECTED:
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;

            default:
                break;
        }
    }

    public final void setMode(int modeId) {
        this.mode = modeId;
        this.invalidate();
    }

}
