// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager), built on
// FrameLayout: shows one page of its adapter at a time (pages are made for the current item
// and its neighbours), switches with setCurrentItem or a horizontal swipe, and tells the
// listener set with setOnPageChangeListener about each newly selected page.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Extends FrameLayout and shows one page by hiding the others, unlike the support library's
 * ViewPager, a ViewGroup that lays pages side by side and scrolls between them.
 */
public class ViewPager extends FrameLayout {
	/** The page-change listener. */
	public interface OnPageChangeListener {
		/**
		 * The only callback here; the support library's listener also has onPageScrolled and
		 * onPageScrollStateChanged.
		 */
		void onPageSelected(int position);
	}

	private FragmentPagerAdapter adapter;
	private int currentItem;
	private OnPageChangeListener listener;
	private final ArrayList<Object> items = new ArrayList<Object>();
	private final int touchSlop;
	private float downX;
	private float downY;
	private boolean dragging;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(FragmentPagerAdapter adapter) {
		this.adapter = adapter;
		items.clear();
		currentItem = 0;
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (item == currentItem && !items.isEmpty()) {
			return;
		}
		currentItem = item;
		populate();
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	/** Makes the pages of the current item and its neighbours, then shows the current one. */
	private void populate() {
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		while (items.size() < count) {
			items.add(null);
		}
		// Pages are only ever added, never destroyed, unlike the support library, which removes
		// pages beyond the offscreen limit.
		for (int position = currentItem - 1; position <= currentItem + 1; position++) {
			if (position >= 0 && position < count && items.get(position) == null) {
				items.set(position, adapter.instantiateItem(this, position));
			}
		}
		if (currentItem < count) {
			adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
		}
		updateVisibility();
	}

	private void updateVisibility() {
		for (int c = 0; c < getChildCount(); c++) {
			View child = getChildAt(c);
			for (int position = 0; position < items.size(); position++) {
				Object item = items.get(position);
				if (item != null && adapter.isViewFromObject(child, item)) {
					child.setVisibility(position == currentItem ? View.VISIBLE : View.GONE);
				}
			}
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (adapter != null) {
			updateVisibility();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			dragging = false;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
