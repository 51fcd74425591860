package com.ralberex.android.cache.exceptions;

import com.ralberex.android.cache.Log;

/**
 * There was an error loading data.
 */
public class LoadDataException extends DataException {
    public LoadDataException(Throwable t) {
        super(t);
        Log.error("There was a load data exception.");
    }
}
