package com.ralberex.common.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Runtime exception that keeps the previous Throwable, if any.
 */
public class ApplicationException extends RuntimeException {
	/**
	 * Perserves previous Throwable in event it is present.
	 */
	protected Throwable previousThrowable = null;
	
	/**
	 * Constructor with no arguments.
	 */
	public ApplicationException() {
		super();
		
	}
	
	/**
	 * Constructor with a String message.
	 * @param inMessage
	 */
	public ApplicationException(String inMessage) {
		super(inMessage);
	}
	
	/**
	 * Constructor with String message and previous Throwable.
	 * @param inMessage
	 * @param cause
	 */
	public ApplicationException(String inMessage, Throwable cause) {
		super(inMessage, cause);
		
		// The cause also reaches super, so getCause() and getPreviousThrowable() return the same
		// object.
		this.previousThrowable = cause;
	}
	
	/**
	 * Constructor with a previous Throwable.
	 * @param inThrowable
	 */
	public ApplicationException(Throwable inThrowable) {
		super(inThrowable);
		
		this.previousThrowable = inThrowable;
	}
	
	
	/**
	 * Overrides the super method in order to print the stack trace of the previous Throwable if present.
	 */
	public void printStackTrace() {
		// This exception's trace prints first, then the previous Throwable's own trace. With the
		// no-argument or message-only constructors the field is null and only this trace prints.
		super.printStackTrace();
		if (previousThrowable != null) {
			previousThrowable.printStackTrace();
		}
	}
	
	
	/**
	 * Overrides the super method in order to print the stack trace of the previous Throwable if present.
	 * Sends trace to a print stream.
	 */
	public void printStackTrace(PrintStream inPrintStream) {
		// Both traces go to the same stream, in the same order as the no-argument form.
		super.printStackTrace(inPrintStream);
		if (previousThrowable != null) {
			previousThrowable.printStackTrace(inPrintStream);
		}
	}
	
	
	/**
	 * Overrides the super method in order to print the stack trace of the previous Throwable if present.
	 * Sends trace to a print writer.
	 */
	public void printStackTrace(PrintWriter inPrintWriter) {
		// Both traces go to the same writer, in the same order as the no-argument form.
		super.printStackTrace(inPrintWriter);
		if (previousThrowable != null) {
			previousThrowable.printStackTrace(inPrintWriter);
		}
	}
	
	
	/**
	 * Retrieves previous Throwable.
	 * @return A Throwable.
	 */
	public Throwable getPreviousThrowable() {
		return this.previousThrowable;
	}
}
