package com.ralberex.android.cache.exceptions;

import com.ralberex.android.cache.Log;

/**
 * There was an error saving data.
 */
public class SaveDataException extends DataException {
    public SaveDataException(Throwable t) {
        super(t);
        Log.error("There was a save data exception.");
    }
}
