// Stand-in for the support library's FragmentManager (android.support.v4.app.FragmentManager).
// Attaches fragments to their activity and moves them along the activity's lifecycle: onCreate
// once the activity is created, onCreateView (view added to its container) once it is started,
// onResume/onPause with it, onDestroyView when it is destroyed.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
	static final int INITIALIZING = 0;
	static final int CREATED = 1;
	static final int STARTED = 2;
	static final int RESUMED = 3;
	static final int DESTROYED = -1;

	private final FragmentActivity activity;
	private final ArrayList<Fragment> added = new ArrayList<Fragment>();
	private int state = INITIALIZING;

	FragmentManager(FragmentActivity activity) {
		this.activity = activity;
	}

	/** Adds a fragment whose view goes into container, and brings it to the activity's state. */
	void add(Fragment fragment, ViewGroup container) {
		if (!added.contains(fragment)) {
			fragment.mActivity = activity;
			fragment.container = container;
			added.add(fragment);
		}
		moveToState(fragment);
	}

	void dispatch(int newState) {
		state = newState;
		for (Fragment fragment : new ArrayList<Fragment>(added)) {
			moveToState(fragment);
		}
	}

	private void moveToState(Fragment f) {
		if (f.destroyed) {
			return;
		}
		if (state >= CREATED && !f.created) {
			f.created = true;
			f.onCreate(null);
		}
		if (state >= STARTED && f.view == null) {
			f.view = f.onCreateView(LayoutInflater.from(activity), f.container, null);
			if (f.view != null && f.container != null && f.view.getParent() == null) {
				f.container.addView(f.view);
			}
		}
		if (state >= RESUMED && !f.resumed) {
			f.resumed = true;
			f.onResume();
		} else if (state < RESUMED && f.resumed) {
			f.resumed = false;
			f.onPause();
		}
		// Only onDestroyView runs; the support library also calls onDestroy and onDetach.
		if (state == DESTROYED && f.created) {
			f.destroyed = true;
			if (f.view != null) {
				f.onDestroyView();
			}
		}
	}
}
