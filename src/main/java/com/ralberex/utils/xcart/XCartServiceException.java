/*
 * Checked exception that XCartService throws for missing arguments and failed remote calls.
 */
package com.ralberex.utils.xcart;

@SuppressWarnings("serial")
public class XCartServiceException extends Exception {
    public XCartServiceException() {
    }

    public XCartServiceException(String message) {
        super(message);
    }
}
