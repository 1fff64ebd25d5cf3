// Stand-in for the support library's Fragment (android.support.v4.app.Fragment): the members the
// app uses, driven by the FragmentManager.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
	FragmentActivity mActivity;
	Bundle mArguments;

	// state kept by the fragment manager p
	ViewGroup container;
	View view;
	boolean created;
	boolean resumed;
	boolean destroyed;

	public Fragment() {
	}

	public void setArguments(Bundle args) {
		mArguments = args;
	}

	public Bundle getArguments() {
		return mArguments;
	}

	public FragmentActivity getActivity() {
		return mActivity;
	}

	public String getString(int resId) {
		if (mActivity == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to Activity");
		}
		return mActivity.getResources().getString(resId);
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

	/**
	 * Ignores the hint, unlike the support library, which stores it.
	 */
	public void setUserVisibleHint(boolean isVisibleToUser) {
	}

	/** Called when the fragment's view is torn down with its activity. */
	public void onDestroyView() {
	}

	public void startActivity(Intent intent) {
		if (mActivity == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to Activity");
		}
		mActivity.startActivity(intent);
	}
}
