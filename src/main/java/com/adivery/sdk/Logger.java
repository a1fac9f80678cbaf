/*
 * Writes the SDK's messages to Android's log at four levels through one shared instance. Every
 * write checks the enabled flag first, so turning the flag off silences all of them.
 */
package com.adivery.sdk;

import android.util.Log;

/**
 * The SDK's log, written under the tag "Adivery" while logging is enabled.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final String TAG = "Adivery";

    /**
     * Volatile, so a change made on one thread is seen by logging on other threads; logging starts
     * enabled.
     */
    public volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public void warning(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public void error(String message) {
        // Passes no throwable and goes through the same enabled check.
        error(message, null);
    }

    public void error(String message, Throwable error) {
        if (enabled) {
            Log.e(TAG, message, error);
        }
    }
}
