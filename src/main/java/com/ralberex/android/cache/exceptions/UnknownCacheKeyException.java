/*
 * Checked exception for an unknown cache key. Every constructor calls logException after super, so
 * each instance logs the same fixed text whatever message it carries.
 */
package com.ralberex.android.cache.exceptions;

import com.ralberex.android.cache.Log;

/**
 * An invalid or unknown cache key was used.
 */
public class UnknownCacheKeyException extends Exception {
    private static String message = "An unknown cache key was used.";

    public UnknownCacheKeyException() {
        super(message);
        logException();
    }

    public UnknownCacheKeyException(String s) {
        super(s);
        logException();
    }

    public UnknownCacheKeyException(String s, Throwable t) {
        super(s, t);
        logException();
    }

    /**
     * Exception(Throwable) alone would take the cause's toString as the message, so the fixed
     * default text is passed instead.
     */
    public UnknownCacheKeyException(Throwable t) {
        // At least initialize message.
        super(message, t);
        logException();
    }

    private void logException() {
        Log.error("An unknown cache key was used.");
    }
}
