// Stand-in for the support library's FragmentPagerAdapter (android.support.v4.app.FragmentPagerAdapter).
// The ViewPager asks it to
// instantiate pages (the fragment is added to the manager with the pager as its container) and
// to set the primary page (setUserVisibleHint true for it, false for the others).
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
	private final FragmentManager manager;
	private Fragment primary;

	public FragmentPagerAdapter(FragmentManager fragmentManager) {
		this.manager = fragmentManager;
	}

	public abstract Fragment getItem(int position);

	public abstract int getCount();

	/**
	 * No destroyItem: unlike the support library, pages are never detached.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = getItem(position);
		manager.add(fragment, container);
		if (fragment != primary) {
			fragment.setUserVisibleHint(false);
		}
		return fragment;
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != primary) {
			if (primary != null) {
				primary.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setUserVisibleHint(true);
			}
			primary = fragment;
		}
	}

	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
