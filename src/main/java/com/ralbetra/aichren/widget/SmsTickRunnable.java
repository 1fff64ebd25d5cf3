/*
 * Wraps SendSmsButton.refreshState so that it can be posted or scheduled as a task.
 */
package com.ralbetra.aichren.widget;

final class SmsTickRunnable implements Runnable {
	final SendSmsButton owner;
	SmsTickRunnable(SendSmsButton owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshState();
	}
}
