/*
 * Checked exception signalling that the validation configuration XML could not be parsed or read.
 */
package com.ralberex.validation;

public class DocumentLoadFailedException extends Exception {
    public DocumentLoadFailedException(String s) {
        super(s);
    }
}
