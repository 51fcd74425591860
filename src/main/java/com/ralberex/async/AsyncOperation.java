/*
 * Base for a unit of work that an OperationQueue runs on its thread pool. run wraps the subclass's
 * startOperation and reports start, failure or finish to an optional callback. Each run ends with
 * setExecuting(false), which returns one permit to the runner queue's semaphore so the queue can
 * dispatch the next operation. The runner must therefore be set before run is called, and the
 * queue sets it just before executing the operation.
 */
package com.ralberex.async;

public abstract class AsyncOperation implements Runnable 
{
	private boolean executing = false;
	private boolean finished = false;
	private boolean canceled = false;

	private AsyncOperationCallbackProtocol asyncOperationCallback = null;
	private QueuePriority queuePriority = QueuePriority.NORMAL;
	private OperationQueue runner;

	@Override
	public void run() 
	{
		setExecuting(true);

		if(callbackIsRegistered()) getAsyncOperationCallback().whenOperationStarts();

		try
		{
			startOperation();
		}

		catch(Exception exception)
		{
			// Failure is reported before the stack trace and the permit release, and the early
			// return keeps whenOperationFinished from firing as well.
			if(callbackIsRegistered()) getAsyncOperationCallback().whenOperationFails(new AsyncOperationFailedException(exception));

			exception.printStackTrace();
			setExecuting(false);
			return;
		}

		if(callbackIsRegistered()) getAsyncOperationCallback().whenOperationFinished();

		setExecuting(false);
	}

	// Main Asynchronous Object... You will override this method

	public abstract void startOperation();

	protected boolean isExecuting() { return executing; }
	protected void setExecuting(boolean executing) 
	{
		this.executing = executing;

		if(!executing) getRunner().getAvailable().release();
	}

	protected boolean isFinished() { return finished; }
	private void setFinished(boolean finished) { this.finished = finished; }

	protected boolean isCanceled() { return canceled; }
	/**
	 * Only sets the flag; run never reads it, so subclasses must check isCanceled themselves.
	 */
	public void cancelOperation() { setCanceled(true); }
	private void setCanceled(boolean canceled) { this.canceled = canceled; }

	/**
	 * setQueuePriority accepts null, and a null priority reads as LOW.
	 */
	public QueuePriority getQueuePriority() { return queuePriority == null ? QueuePriority.LOW : queuePriority; }
	public void setQueuePriority(QueuePriority queuePriority) { this.queuePriority = queuePriority; }

	private AsyncOperationCallbackProtocol getAsyncOperationCallback() { return asyncOperationCallback; }
	public void setAsyncOperationCallback(AsyncOperationCallbackProtocol asyncOperationCallback) { this.asyncOperationCallback = asyncOperationCallback; }

	private boolean callbackIsRegistered() { return getAsyncOperationCallback() != null; }

	public OperationQueue getRunner() { return runner; }
	public void setRunner(OperationQueue runner) { this.runner = runner; }
}
