/*
 * Checked exception whose no-argument form carries the message "Position out of bounds."
 */
package com.ralberex.datasources;

public class PositionOutOfBoundsException extends Exception {
	public PositionOutOfBoundsException() {
		super("Position out of bounds.");
	}
	
	public PositionOutOfBoundsException(String message) {
		super(message);
	}
}
