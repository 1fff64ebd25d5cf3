// Stand-in for the support library's FragmentActivity (android.support.v4.app.FragmentActivity):
// an Activity whose fragment manager follows its lifecycle.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
	final FragmentManager mFragments = new FragmentManager(this);

	public FragmentManager getSupportFragmentManager() {
		return mFragments;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFragments.dispatch(FragmentManager.CREATED);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mFragments.dispatch(FragmentManager.STARTED);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		mFragments.dispatch(FragmentManager.RESUMED);
	}

	/**
	 * With no onStop override here, fragments stay started after the activity stops, unlike the
	 * support library, which stops them.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mFragments.dispatch(FragmentManager.STARTED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mFragments.dispatch(FragmentManager.DESTROYED);
	}
}
