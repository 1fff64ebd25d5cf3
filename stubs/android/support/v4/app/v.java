// Stand-in for the support library's FragmentPagerAdapter as the app's build names it
// (android.support.v4.app.v): a(int) = getItem, b() = getCount. The ViewPager asks it to
// instantiate pages (the fragment is added to the manager with the pager as its container) and
// to set the primary page (setUserVisibleHint true for it, false for the others).
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class v {
	private final p manager;
	private Fragment primary;

	public v(p fragmentManager) {
		this.manager = fragmentManager;
	}

	/** getItem. */
	public abstract Fragment a(int position);

	/** getCount. */
	public abstract int b();

	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = a(position);
		manager.add(fragment, container);
		if (fragment != primary) {
			fragment.b(false);
		}
		return fragment;
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != primary) {
			if (primary != null) {
				primary.b(false);
			}
			if (fragment != null) {
				fragment.b(true);
			}
			primary = fragment;
		}
	}

	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
