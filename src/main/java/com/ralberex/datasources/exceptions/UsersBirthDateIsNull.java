/*
 * Checked exception with no message or state, so only its type carries meaning.
 */
package com.ralberex.datasources.exceptions;

public class UsersBirthDateIsNull extends Exception {
}
