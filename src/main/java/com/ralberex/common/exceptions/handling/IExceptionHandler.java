/*
 * Handlers either consume an exception or turn it into a result object.
 */
package com.ralberex.common.exceptions.handling;

public interface IExceptionHandler<T extends Exception> {
	public void handleException(T applicationException);
	
	public Object handleExceptionGetResult(T applicationException) throws RuntimeException;
}
