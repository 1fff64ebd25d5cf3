package com.ralbetra.aichren.auth;

/**
 * Callback that delivers three string values once authentication completes.
 */
public interface AuthCallback {
    void showTotals(String first, String second, String third);
}
