/*
 * An Error, so configuration failures need no throws clause or catch.
 */
package com.ralberex.validation;

public class ValidatorConfigurationError extends Error {
    public ValidatorConfigurationError(String s, Throwable throwable) {
        super(s, throwable);
    }
}
