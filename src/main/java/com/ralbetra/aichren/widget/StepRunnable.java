/*
 * Starts RunningTextView's count-up by posting the step for each frame: value divided by the frame
 * count, raised to at least 0.01. For example, a value of 1 over 200 frames gives 0.005, which
 * becomes 0.01.
 */
package com.ralbetra.aichren.widget;

import android.os.Message;

final class StepRunnable implements Runnable {
	final RunningTextView owner;
	StepRunnable(RunningTextView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Message message = owner.handler.obtainMessage();
		double delta = owner.value / owner.getFrames();
		message.obj = (delta < 0.01) ? 0.01 : delta;
		owner.handler.sendMessage(message);
	}
}
