/*
 * Checked exception with no fields or message, so callers can tell it apart only by its type.
 */
package com.ralberex.datasources.exceptions;

public class NoDataSourceContextException extends Exception {
}
