/*
 * Runnable posted after the splash animation that calls SplashActivity.openNextPage with the
 * activity held by its listener.
 */
package com.ralbetra.aichren.activity;

final class SplashDelayTask implements Runnable {
    final SplashAnimationListener listener;

    SplashDelayTask (SplashAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SplashActivity.openNextPage(listener.activity);
    }
}
