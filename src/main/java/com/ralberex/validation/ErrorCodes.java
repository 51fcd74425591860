/*
 * Error codes for ValidationException; BaseValidator reports every parameter failure with
 * ERR_INVALID_PARAMETER.
 */
package com.ralberex.validation;

public class ErrorCodes {
    public static final int ERR_INVALID_PARAMETER = 508;
}
