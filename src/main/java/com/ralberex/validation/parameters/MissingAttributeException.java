/*
 * Checked exception raised when a parameter element lacks a needed attribute.
 */
package com.ralberex.validation.parameters;

public class MissingAttributeException extends Exception {
    public MissingAttributeException(String s) {
        super(s);
    }
}
