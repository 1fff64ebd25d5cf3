/*
 * Interface callback that receives one string result through onResult.
 */
package com.ralbetra.aichren.widget;

public interface StringResultListener {
    void onResult(String result);
}
