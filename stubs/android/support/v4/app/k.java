// Stand-in for the support library's FragmentActivity as the app's build names it
// (android.support.v4.app.k): an Activity whose fragment manager b (= getSupportFragmentManager())
// follows its lifecycle.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class k extends Activity {
	/** Fragment manager (mFragments). */
	public final p b = new p(this);

	public p getSupportFragmentManager() {
		return b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b.dispatch(p.CREATED);
	}

	@Override
	protected void onStart() {
		super.onStart();
		b.dispatch(p.STARTED);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		b.dispatch(p.RESUMED);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.dispatch(p.STARTED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		b.dispatch(p.DESTROYED);
	}
}
