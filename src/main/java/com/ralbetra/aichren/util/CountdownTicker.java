/*
 * Shared countdown state. getInstance lazily creates one instance under the class lock. A TickTask
 * lowers tickCount and calls notifyListeners, which passes the current count to each registered
 * listener in list order.
 */
package com.ralbetra.aichren.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public final class CountdownTicker {
    public List<TickListener> listeners;
    private static CountdownTicker instance;
    public int tickCount;
    public TimerTask tickTask;

    public CountdownTicker() {
        this.listeners = new ArrayList();
        this.tickCount = 0;
        this.tickTask = null;
    }

    public static synchronized CountdownTicker getInstance() {
        if (instance == null) {
            instance = new CountdownTicker();
        }
        return instance;
    }

    public final void notifyListeners() {
        for (TickListener listener : this.listeners) {
            listener.onTick(this.tickCount);
        }
    }
}
