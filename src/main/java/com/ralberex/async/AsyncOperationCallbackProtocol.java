/*
 * Hooks that AsyncOperation.run calls when an operation starts, finishes or fails.
 */
package com.ralberex.async;

public interface AsyncOperationCallbackProtocol 
{
	public void whenOperationStarts();
	public void whenOperationFinished();
	public void whenOperationFails(AsyncOperationFailedException exception);
}
