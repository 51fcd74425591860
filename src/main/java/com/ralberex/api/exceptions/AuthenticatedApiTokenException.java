/*
 * Throwable signalling that a service needs an authenticated API token; every instance reports the
 * same fixed text from getMessage, whatever message was passed to its constructor.
 */
package com.ralberex.api.exceptions;

import android.util.Log;

/**
 * When api authentication fails
 */
public class AuthenticatedApiTokenException extends Throwable {
    public AuthenticatedApiTokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AuthenticatedApiTokenException(String detailMessage) {
        super(detailMessage);
    }

    public AuthenticatedApiTokenException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getMessage() {
        return "The requested service requires an authenticated api token.";
    }

    /**
     * Only this no-argument constructor writes the Android debug log entry; the other constructors
     * just pass their arguments to Throwable.
     */
    public AuthenticatedApiTokenException(){
        Log.d("TheRequestedServiceRequiresAnAuthenticatedApiToken","The requested service requires an authenticated api token.");
    }
}
