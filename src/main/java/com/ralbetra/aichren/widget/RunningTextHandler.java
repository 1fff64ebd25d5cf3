/*
 * Steps the number shown by RunningTextView toward its target. Each message displays currentValue,
 * adds the step carried in msg.obj, and posts itself again until value is reached.
 */
package com.ralbetra.aichren.widget;

import android.os.Handler;
import android.os.Message;

final class RunningTextHandler implements Handler.Callback {
	final RunningTextView owner;
	RunningTextHandler(RunningTextView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		owner.setText(owner.formatter.format(owner.currentValue));
		owner.currentValue += Double.parseDouble(msg.obj.toString());
		// From 0 with a target of 1 and a step of 0.5, the view shows 0, then 0.5, then exactly 1.
		if (owner.currentValue < owner.value) {
			Message message = owner.handler.obtainMessage();
			message.obj = msg.obj;
			owner.handler.sendMessage(message);
		}else{
			owner.setText(owner.formatter.format(owner.value));
		}
		return true;
	}
}
