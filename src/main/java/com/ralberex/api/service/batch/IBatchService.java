package com.ralberex.api.service.batch;

import com.ralberex.api.entity.batch.BatchRequest;
import com.ralberex.api.entity.batch.BatchResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Processes batches of API requests
 */
public interface IBatchService extends IAPIService {

	/**
	 * Retrieves a group of BB.com APIResponse objects which correspond to the given set
	 * of BB.com APIRequests objects
	 * @param batch
	 * @return BatchResponse containing a list of APIResponse entity objects
	 * @exception ApiException
	 */	
	public BatchResponse processBatch(BatchRequest batch) throws ApiException;
}
