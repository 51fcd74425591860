package com.ralberex.validation;

/**
 * Thrown when a value fails validation; carries an API error code (see {@link ErrorCodes}).
 */
public class ValidationException extends RuntimeException {

    private final int errorCode;

    public ValidationException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
