/*
 * Draws a loading spinner of eight dots on a circle, each shrinking and fading as its angle grows.
 * init reads the min and max dot radius and the colour from attributes and builds the dots with
 * evenly stepped radii and start angles 50 degrees apart. An animator started on attach and
 * cancelled on detach feeds a ProgressListener bound to this view. onDraw adds the public
 * rotationOffset to each dot's start angle and draws only dots whose angle falls within 0 to 360.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralbetra.aichren.R;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 一圈旋转、渐隐渐小的圆点组成的加载动画。
 */
public class ProgressImage extends ImageView {

    ProgressPoint[] dots = null;
    /**
     * Degrees added to every dot's start angle in onDraw.
     */
    public float rotationOffset;
    private ValueAnimator animator;
    private int dotColor = 0xFF000000;
	private float maxRadius;
	private float minRadius;

    public ProgressImage(Context context) {
        super(context);
        init(null, 0);
    }

    public ProgressImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ProgressImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    protected void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        // Moves the origin to the view centre, so each dot is placed by rotating about it.
        canvas.translate(getWidth() / 2, getHeight() / 2);

        Paint paint = new Paint();
        paint.setColor(dotColor);
        paint.setAntiAlias(true);

        for (ProgressPoint dot : dots) {
            float angle = dot.startAngle + rotationOffset;
            float radius = dot.radius;
            // Dots with a negative or over-360 angle are hidden. For example, the dot starting at
            // -100 shows only while rotationOffset is between 100 and 460.
            if (angle >= 0 && angle <= 360) {
                canvas.save();
                // Alpha falls from 255 at angle 0 to 75 at angle 360.
                paint.setAlpha((int) (75 + (180 * (360 - angle) / 360)));
                canvas.rotate(dot.startAngle + rotationOffset);
				// The dot sits straight up, maxRadius inside the top edge, so even the largest dot
				// fits. Its radius scales from the full radius at angle 0 to 30% of it at 360.
				canvas.drawCircle(0, -(getHeight() / 2 - maxRadius), (360 - angle) * (radius * 0.7f) / 360 + radius * 0.3f, paint);
                canvas.restore();
            }
        }

        canvas.restore();
        // Runs after the restore, so the ImageView content is drawn untranslated and above the
        // dots.
        super.onDraw(canvas);
    }

    private void init(AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

		// The defaults are 1.5 dp and 3.67 dp in pixels, e.g. 3 and 7.34 px at density 2.
		float dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);
		float maxRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.67f, displayMetrics);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ProgressImage, defStyle, 0);

		minRadius = a.getDimension(R.styleable.ProgressImage_minRadius, dotRadius);
		this.maxRadius = a.getDimension(R.styleable.ProgressImage_maxRadius, maxRadius);
        dotColor = a.getColor(R.styleable.ProgressImage_pointColor, 0xFF000000);
        a.recycle();
		// Seven equal steps, so the eight radii run from minRadius up to exactly maxRadius.
		float dis = (this.maxRadius - minRadius) / 7.0f;
        dots = new ProgressPoint[]{
				new ProgressPoint(this, minRadius, 0),
				new ProgressPoint(this, minRadius + dis, -50),
				new ProgressPoint(this, minRadius + dis * 2, -100),
				new ProgressPoint(this, minRadius + dis * 3, -150),
				new ProgressPoint(this, minRadius + dis * 4, -200),
				new ProgressPoint(this, minRadius + dis * 5, -250),
				new ProgressPoint(this, minRadius + dis * 6, -300),
				new ProgressPoint(this, minRadius + dis * 7, -350)};

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach; onDetachedFromWindow cancels it so it stops
        // calling back into a detached view.
        animator = ValueAnimator.ofFloat(0.0f, 740.0f);
        ProgressListener listener = new ProgressListener(this);
        animator.addUpdateListener(listener);
        animator.setDuration(3500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
