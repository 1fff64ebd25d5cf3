package com.ralbetra.aichren.auth;

/**
 * Callback that delivers three string values once authentication completes.
 */
public interface AuthCallback {
    void onAuth(String first, String second, String third);
}
