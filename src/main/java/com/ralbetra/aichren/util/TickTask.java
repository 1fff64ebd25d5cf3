/*
 * Timer step for CountdownTicker. It lowers tickCount by one while the count is above zero and
 * notifies listeners on every run, so a count of 2 reports 1, 0, 0.
 */
package com.ralbetra.aichren.util;

import java.util.TimerTask;

public final class TickTask extends TimerTask {
    final CountdownTicker owner;

    public TickTask(CountdownTicker ticker) {
        super();
        this.owner = ticker;
    }

    @Override
    public final void run() {
        if (this.owner.tickCount > 0) {
            this.owner.tickCount -= 1;
        }
        this.owner.notifyListeners();
    }
}
