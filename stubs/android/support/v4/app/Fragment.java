// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), with the build
// names the app uses beside the readable ones: u/activity = host activity, i/arguments =
// arguments, a(Bundle) = setArguments, a(int) = getString, b(Bundle) = onCreate,
// b(boolean) = setUserVisibleHint, k() = teardown of the view. Driven by the manager p.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
	/** Host activity (mActivity); same as activity. */
	public k u;
	public k activity;
	/** Arguments (mArguments); same as arguments. */
	public Bundle i;
	public Bundle arguments;

	// state kept by the fragment manager p
	ViewGroup container;
	View view;
	boolean created;
	boolean resumed;
	boolean destroyed;

	public Fragment() {
	}

	/** setArguments. */
	public void a(Bundle args) {
		setArguments(args);
	}

	public void setArguments(Bundle args) {
		i = args;
		arguments = args;
	}

	/** getString. */
	public String a(int resId) {
		if (u == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to Activity");
		}
		return u.getResources().getString(resId);
	}

	/** onCreate under its build name; the manager calls it just before onCreate. */
	public void b(Bundle savedInstanceState) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public View getView() {
		return view;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/** setUserVisibleHint. */
	public void b(boolean isVisibleToUser) {
	}

	/** Called when the fragment's view is torn down with its activity. */
	public void k() {
	}

	public void startActivity(Intent intent) {
		if (u == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to Activity");
		}
		u.startActivity(intent);
	}
}
