/*
 * Throwable with no message or cause; creating one writes a single debug entry to the Android log.
 */
package com.ralberex.api.exceptions;

import android.util.Log;

/**
 * When api authentication fails
 */
public class AuthenticatedApiTokenNotAvailableException extends Throwable {

    public AuthenticatedApiTokenNotAvailableException(){
        Log.d("AuthenticatedApiTokenNotAvailableException","There is not an authenticated api token available.");
    }
}
