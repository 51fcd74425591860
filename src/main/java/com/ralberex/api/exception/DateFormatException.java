package com.ralberex.api.exception;

/**
 * Checked exception that carries only a message string.
 */
public class DateFormatException extends Exception {
    public DateFormatException(String message) {
        super(message);
    }
}
