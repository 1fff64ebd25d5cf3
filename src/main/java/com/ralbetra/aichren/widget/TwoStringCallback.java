/*
 * Callback that receives a start string and an end string together.
 */
package com.ralbetra.aichren.widget;

public interface TwoStringCallback {
    void onResult(String start, String end);
}
