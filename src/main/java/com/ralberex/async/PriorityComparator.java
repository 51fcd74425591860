/*
 * Orders AsyncOperations by queue priority, from lowest to highest: VERY_LOW, LOW, NORMAL, HIGH,
 * VERY_HIGH. A null operation ranks below all of them. compare returns 1 when the left operation
 * ranks higher, 0 when the two are equal and -1 when it ranks lower. OperationQueue.addOperation
 * sorts with the reverse of this order, so the highest priority comes first.
 */
package com.ralberex.async;

import java.util.Comparator;

public class PriorityComparator implements Comparator<AsyncOperation> 
{
	@Override
	public int compare(AsyncOperation leftOperation, AsyncOperation rightOperation) 
	{
		// The chain is tested from top to bottom, and the first true test decides the result.
		// Example: HIGH vs NORMAL stops at the HIGH test, because the right side is not VERY_HIGH,
		// and gives 1. NORMAL vs HIGH fails every test, since NORMAL only wins over NORMAL or
		// lower, so it falls through to the final -1. A null priority would rank lowest, but
		// getQueuePriority turns null into LOW.
		return (leftOperation == null && rightOperation == null) 			? 	0 :
			   (leftOperation == null) 										? 	-1 : 
			   (rightOperation == null)										? 	1 :
			   (leftOperation.getQueuePriority() == null 		&& 
			    rightOperation.getQueuePriority() == null)					?	0 :
			   (leftOperation.getQueuePriority() == null 		&&
			    rightOperation.getQueuePriority() != null)					?	-1 : 
			   (leftOperation.getQueuePriority() != null		&&
			    rightOperation.getQueuePriority() == null)					? 	1 :
			   (leftOperation.getQueuePriority().equals(QueuePriority.VERY_HIGH))  && 
			    leftOperation.getQueuePriority().equals(rightOperation.getQueuePriority()) ? 0 :
			   (leftOperation.getQueuePriority().equals(QueuePriority.VERY_HIGH))	 ? 1 :
			   (leftOperation.getQueuePriority().equals(QueuePriority.HIGH))		  && 
			    leftOperation.getQueuePriority().equals(rightOperation.getQueuePriority()) ? 0 : 
			   (leftOperation.getQueuePriority().equals(QueuePriority.HIGH))         && 
			    !(rightOperation.getQueuePriority().equals(QueuePriority.VERY_HIGH)) ? 1 :
			   (leftOperation.getQueuePriority().equals(rightOperation.getQueuePriority())) ? 0 : 
			   (leftOperation.getQueuePriority().equals(QueuePriority.NORMAL))		 &&
				!(rightOperation.getQueuePriority().equals(QueuePriority.VERY_HIGH)  ||
				  rightOperation.getQueuePriority().equals(QueuePriority.HIGH))		? 1 :   
			   (leftOperation.getQueuePriority().equals(QueuePriority.LOW))			&&
				 leftOperation.getQueuePriority().equals(rightOperation.getQueuePriority())	? 0 :
			   (leftOperation.getQueuePriority().equals(QueuePriority.LOW))         &&    
				!(rightOperation.getQueuePriority().equals(QueuePriority.VERY_HIGH)  ||
				  rightOperation.getQueuePriority().equals(QueuePriority.HIGH)       ||
				  rightOperation.getQueuePriority().equals(QueuePriority.NORMAL)) ? 1 :
			   (leftOperation.getQueuePriority().equals(QueuePriority.VERY_LOW))			? -1 : -1;			  					  
	}
}
