package com.ralberex.async;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * A dedicated thread moves queued operations onto a fixed thread pool. A fair semaphore limits how
 * many are dispatched at once.
 */
public class OperationQueue implements OperationQueueProtocol, Runnable
{
	// Priority Queue that will run jobs based on Queue Priority.

	private List<AsyncOperation> asyncOperationList = new Vector<AsyncOperation>(25, 25);
	private Integer maxConcurrentOperationCount = 4;
	private volatile boolean suspended = false;
	private String name = "StockQueue";
	private Thread operationQueueRunner = new Thread(this);
	private volatile boolean running = true;
	private final Semaphore available;
	private ExecutorService executorService;

	public OperationQueue(int maxConcurrentOperations)
	{
		setMaxConcurrentOperationCount(maxConcurrentOperations); 
		available = new Semaphore(maxConcurrentOperationCount().intValue(), true);
		executorService = Executors.newFixedThreadPool(maxConcurrentOperationCount().intValue());
		operationQueueRunner.setName("Operation Queue Runner : " + getName());
		// The runner thread starts here and keeps polling, even before any operation is added.
		operationQueueRunner.start();
	}

	@Override
	public void run() 
	{
		while (running)
		{
			// Suspending only stops new dispatch. Operations already handed to the pool keep
			// running.
			if(!isSuspended()) whenOperationQueueIsRunning();
		}
		// Operations already handed to the pool finish, then its threads end.
		executorService.shutdown();
	}

	/**
	 * Ends the runner thread and then the thread pool. Operations still waiting are not dispatched.
	 */
	public void stop()
	{
		running = false;
		// Wakes the runner if it waits for a permit.
		operationQueueRunner.interrupt();
	}

	private void whenOperationQueueIsRunning()
	{
		if(getAsyncOperationList().size() > 0)
		{
			try 
			{
				// Blocking operation
				AsyncOperation operation = getNextOperation();
				// Must be set before execute, because the operation releases its permit through
				// this runner when it ends.
				operation.setRunner(this);
				executorService.execute(operation);
				getAsyncOperationList().remove(operation);
			} 

			catch (InterruptedException exception) 
			{
			}
		}	
	}

	private AsyncOperation getNextOperation() throws InterruptedException
	{ 	
		// Waits for a permit, which is returned each time an operation calls setExecuting(false).
		getAvailable().acquire();
		// Takes the first element of the list, which addOperation keeps highest priority first.
		return getAsyncOperationList().get(0);
	}

	private synchronized List<AsyncOperation> getAsyncOperationList() { return asyncOperationList; }
	private void setAsyncOperationList(List<AsyncOperation> asyncOperationList) {this.asyncOperationList = asyncOperationList; }

	@Override
	public void addOperation(AsyncOperation asyncOperation) 
	{
		// Every add re-sorts the whole list, highest priority first. Collections.sort is stable, so
		// equal priorities keep insertion order.
		synchronized (getAsyncOperationList()) 
		{
			getAsyncOperationList().add(asyncOperation);

			Collections.sort(getAsyncOperationList(), Collections.reverseOrder(new PriorityComparator()));

		}
	}

	@Override
	public Vector<AsyncOperation> getOperations() 
	{
		// Returns a copy, so changes by the caller don't touch the queue.
		return new Vector<AsyncOperation>(getAsyncOperationList());
	}

	@Override
	public Integer operationCount() 
	{
		return getAsyncOperationList().size();
	}

	@Override
	public void cancelAllOperations() 
	{
		synchronized (getAsyncOperationList())
		{
			Iterator<AsyncOperation> asyncOperationIterator = getAsyncOperationList().iterator();

			while(asyncOperationIterator.hasNext())
			{
				// Only sets each waiting operation's flag. Nothing here removes them, so they are
				// still dispatched.
				asyncOperationIterator.next().cancelOperation();
			}
		}
	}

	@Override
	public Integer maxConcurrentOperationCount() 
	{
		return maxConcurrentOperationCount;
	}

	@Override
	public void setMaxConcurrentOperationCount(Integer maxConcurrentOperationCount) 
	{
		// Only stores the value. The semaphore and pool keep the sizes fixed at construction.
		this.maxConcurrentOperationCount = maxConcurrentOperationCount;
	}

	@Override
	public void suspend() 
	{ 
		suspended = true; 
	}

	@Override
	public void resume() 
	{
		suspended = false; 
	}

	@Override
	public boolean isSuspended() { return suspended; }

	@Override
	public void setName(String name) { this.name = name; }

	@Override
	public String getName() { return name; }

	public Semaphore getAvailable() { return available; }
}
