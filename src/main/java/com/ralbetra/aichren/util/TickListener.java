/*
 * Callback that receives the ticker's current count after each tick.
 */
package com.ralbetra.aichren.util;

public interface TickListener {
    void onTick(int secondsLeft);
}
