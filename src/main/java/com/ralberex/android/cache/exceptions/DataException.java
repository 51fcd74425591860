/*
 * Checked exception for failures while handling data. Each constructor writes an error through
 * Log, so creating one logs even if it is never thrown.
 */
package com.ralberex.android.cache.exceptions;

import com.ralberex.android.cache.Log;

/**
 * There was an issue managing data.
 */
public class DataException extends Exception {

    public DataException() {
        super("Generic Data Exception");
        Log.error("There was an issue managing data from a base cacheable.");
    }

    public DataException(Throwable t) {
        super(t);
        Log.error("There was an issue managing data from a base cacheable.");
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace();
        // A set cause is printed as its own trace after this one.
        if (getCause() != null) {
            getCause().printStackTrace();
        }
    }
}
