// Stand-in for nineoldandroids' ValueAnimator as the app's build names it (com.a.a.k), built on
// the real nineoldandroids 2.4.0 ValueAnimator. a(float...) = ofFloat; k = update listeners,
// a = animator listeners, i = duration, j = repeat count, f = playing state, g = running,
// d/e = pending/delayed animations; b() = start() with these fields, c() = cancel.
package com.a.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

public class k extends ValueAnimator {
	public static final ThreadLocal<ArrayList<k>> d = new ThreadLocal<ArrayList<k>>() {
		@Override
		protected ArrayList<k> initialValue() {
			return new ArrayList<k>();
		}
	};
	public static final ThreadLocal<ArrayList<k>> e = new ThreadLocal<ArrayList<k>>() {
		@Override
		protected ArrayList<k> initialValue() {
			return new ArrayList<k>();
		}
	};

	public ArrayList a;
	public ArrayList k;
	public int f;
	public boolean g;
	public long i = 300L;
	public int j;

	public static k a(float... values) {
		k anim = new k();
		anim.setFloatValues(values);
		return anim;
	}

	/** start(): hands the fields to the real animator, then starts it. */
	public void b() {
		setDuration(i);
		setRepeatCount(j);
		removeAllUpdateListeners();
		if (k != null) {
			for (Object listener : k) {
				addUpdateListener((AnimatorUpdateListener) listener);
			}
		}
		removeAllListeners();
		if (a != null) {
			for (Object listener : a) {
				addListener((Animator.AnimatorListener) listener);
			}
		}
		f = 1;
		g = true;
		start();
	}

	/** Ends the animation (cancel). */
	public void c() {
		cancel();
		f = 0;
		g = false;
	}
}
