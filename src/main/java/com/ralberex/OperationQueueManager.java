/*
 * Holds one process-wide OperationQueue, created together with the instance. destroy stops that
 * queue and drops the instance, and a later getInstance builds a fresh manager with a new queue.
 */
package com.ralberex;

import com.ralberex.async.OperationQueue;

public class OperationQueueManager
{
	private OperationQueue operationQueue;
	private static OperationQueueManager instance = new OperationQueueManager();
	
	private OperationQueueManager()
	{
		operationQueue = new OperationQueue(10);
	}
	
	public static void destroy()
	{
		if(instance != null) instance.getOperationQueue().stop();
		instance = null;
	}
	
	public static OperationQueueManager getInstance()
	{
		if(instance == null)
		{
			instance = new OperationQueueManager();
		}
		
		return instance;
	}
	
	public OperationQueue getOperationQueue()
	{
		return operationQueue;
	}
	
}
