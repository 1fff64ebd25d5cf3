// Stand-in for the support library's SwipeRefreshLayout (android.support.v4.widget), built on
// FrameLayout: a downward pull of the content, when the content is at its top, calls the
// OnRefreshListener and shows the refreshing mark (a dot in the first scheme colour) until
// setRefreshing(false). setRefreshing itself does not call the listener.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing;
	private int[] colors = {Color.BLACK};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int touchSlop;
	private final float distanceToRefresh;
	private float downY;
	private boolean pulling;

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		distanceToRefresh = 64 * getResources().getDisplayMetrics().density;
		setWillNotDraw(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setColorSchemeResources(int... colorResIds) {
		int[] resolved = new int[colorResIds.length];
		for (int n = 0; n < colorResIds.length; n++) {
			resolved[n] = getResources().getColor(colorResIds[n]);
		}
		if (resolved.length > 0) {
			colors = resolved;
		}
		invalidate();
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		invalidate();
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Whether the content can still scroll up, in which case a pull scrolls it instead. */
	public boolean canChildScrollUp() {
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		return child != null && child.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing || canChildScrollUp()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY > touchSlop) {
				pulling = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			break;
		default:
			break;
		}
		return pulling;
	}

	/**
	 * Nothing is drawn during the pull here, unlike the support library, where the spinner follows
	 * the finger down.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing || canChildScrollUp()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY > touchSlop) {
				pulling = true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			boolean pulledFar = pulling && ev.getY() - downY > distanceToRefresh;
			pulling = false;
			if (pulledFar) {
				setRefreshing(true);
				if (listener != null) {
					listener.onRefresh();
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			return true;
		default:
			return true;
		}
	}

	/**
	 * Draws a still dot in the first scheme colour, unlike the support library, which shows a
	 * spinning progress circle cycling through the colours.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (refreshing) {
			float radius = 10 * getResources().getDisplayMetrics().density;
			paint.setColor(colors[0]);
			canvas.drawCircle(getWidth() / 2f, radius * 2, radius, paint);
		}
	}
}
