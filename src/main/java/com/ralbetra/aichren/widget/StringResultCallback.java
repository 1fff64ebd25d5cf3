/*
 * Abstract callback that receives one string result through onResult.
 */
package com.ralbetra.aichren.widget;

public abstract class StringResultCallback {
    public abstract void onResult(String result);
}
