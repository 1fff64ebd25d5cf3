/*
 * When the splash animation ends, posts SplashDelayTask on a new Handler so that the next page
 * opens 1500 ms later; start and repeat events do nothing.
 */
package com.ralbetra.aichren.activity;

import android.os.Handler;
import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener (SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new SplashDelayTask(this), 1500);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
