/*
 * Copies each animated value into ProgressImage's rotationOffset and asks for a redraw.
 * postInvalidate allows this from a thread other than the UI thread.
 */
package com.ralbetra.aichren.widget;

import com.nineoldandroids.animation.ValueAnimator;

final class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressImage owner;
	ProgressListener(ProgressImage owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		Object value = animator.getAnimatedValue();
		owner.rotationOffset = (Float) value;
		owner.postInvalidate();
	}
}
