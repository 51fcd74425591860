/*
 * Value passed to whenOperationFails when startOperation throws; it holds no fields.
 */
package com.ralberex.async;

public class AsyncOperationFailedException 
{
	public AsyncOperationFailedException(Exception exception) 
	{
	}
}
