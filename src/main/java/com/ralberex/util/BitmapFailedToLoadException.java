package com.ralberex.util;

/**
 * Thrown by {@link BitmapService} when an image cannot be loaded or decoded.
 */
public class BitmapFailedToLoadException extends Exception {

    public BitmapFailedToLoadException(String message) {
        super(message);
    }
}
