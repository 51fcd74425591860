/*
 * Contract for a queue of AsyncOperations: adding, listing, counting and canceling operations, a
 * concurrency limit, suspend and resume, and a name.
 */
package com.ralberex.async;

import java.util.List;

public interface OperationQueueProtocol 
{
	public void addOperation(AsyncOperation asyncOperation);
	public List<AsyncOperation> getOperations();
	public Integer operationCount();
	public void cancelAllOperations();
	public Integer maxConcurrentOperationCount(); 
	public void setMaxConcurrentOperationCount(Integer maxConcurrentOperationCount);
	public void suspend();
	public void resume();
	public boolean isSuspended();
	public void setName(String name);
	public String getName();
}
