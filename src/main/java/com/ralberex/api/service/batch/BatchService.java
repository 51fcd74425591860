package com.ralberex.api.service.batch;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.BBComAPIResponse;
import com.ralberex.api.entity.batch.BatchRequest;
import com.ralberex.api.entity.batch.BatchResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.service.util.CacheKeyInfo;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes batches of API requests, serving cached responses where available
 */
public class BatchService extends AbstractService implements IBatchService{


	private static Logger log = LoggerFactory.getLogger(BatchService.class);
	
	private boolean disablecache = false;
	
	@Override
	public BatchResponse processBatch(BatchRequest batch) throws ApiException {
		Map<String, BBComAPIResponse> masterResponseMap = new HashMap<String, BBComAPIResponse>();
		
		
		
		// If caching is disabled or cacheHandler is null, then just execute the batch and exit
		if( disablecache || cacheHandler == null || cacheKeyGenerator == null)
		{
			APIResponse tempResponse =  executeBatch(batch, null);
			return (BatchResponse) tempResponse.getEntity();
		}
		
		int lockTimeoutMilliseconds = 10000;
	    String lockKey  = null;
	    String lockArea = null;
		
		// Otherwise, iterate through the requests, and if they exist in cache, 
		// just add them to the return response.  If they do not exist in cache,
		// then add them to the apiRequests map to send to execute batch
		Map<String, APIRequest> apiRequests = batch.getApiRequests();
        Map<String, APIRequest> remainingRequests = new HashMap<String, APIRequest>();
        Map<String, CacheKeyInfo> remainingKeys = new HashMap<String, CacheKeyInfo>();
        
		for( String batchkey : apiRequests.keySet() ){
			APIRequest next = apiRequests.get(batchkey);
			CacheKeyInfo cacheKeyInfo = generateCacheKey(next);
			String cacheKey = cacheKeyInfo.getCacheKey();
			String cacheArea = cacheKeyInfo.getCacheArea();

	        // All keys and areas are concatenated, so one lock covers this exact set of requests;
	        // only batches that build the same string share it.
	        lockKey = lockKey + cacheKey;
	        lockArea = lockArea + cacheArea;
	        
	        BBComAPIResponse cacheResponse = null;
	        
	        if( !disablecache )
	        {
	        	// The read must match the compressed or plain form that executeBatch stores.
	        	if( isCompressedCache() )
	        		cacheResponse = (BBComAPIResponse)getResponseFromCompressedCacheString(cacheKey, cacheArea, next);
				else
					cacheResponse = (BBComAPIResponse)getResponseFromCacheString(cacheKey, cacheArea, next);
	        }
	        
			if( cacheResponse != null )
			{
				// Was found in cache, add to masterResponseMap
				masterResponseMap.put(batchkey, cacheResponse);
			} else {
				log.debug("");
				log.debug("Batch cache MISS - adding to outgoing batch " + cacheKey + " " + cacheArea);
				// Not found in cache, add to outgoing batch
				remainingRequests.put(batchkey, next);
				// remainingKeys is not pruned when the recheck below finds an entry, so
				// executeBatch may get keys for requests it never sends; it reads only those whose
				// responses come back.
				remainingKeys.put(batchkey, cacheKeyInfo);
			}
		}
	    
	    Lock lock = null;
	    
	    // When every request came from cache, no lock is taken and nothing is sent.
	    if( remainingRequests.size() > 0 )
	    {
	    	
	    	try
	    	{ 
	    		
	    		if ( (!disablecache) && (lockArea != null) && (lockKey != null)) {
				    lock = cacheHandler.getLockForKey(lockKey, lockArea);
				
				    // fail the batch if the lock can't be acquired in a reasonable amount of time
			        if (!lock.tryLock(lockTimeoutMilliseconds, TimeUnit.MILLISECONDS)) {
			        	throw new ApiException("Batch failed - Could not acquire cache locks", ReturnCode.GENERAL_ERROR);
			        }
				
						// check cache again
				    	for( String batchkey : remainingKeys.keySet() ){
				    		CacheKeyInfo cacheKeyInfo = remainingKeys.get(batchkey);
							String cacheKey = cacheKeyInfo.getCacheKey();
							String cacheArea = cacheKeyInfo.getCacheArea();
	
							APIRequest tempRequest = remainingRequests.get(batchkey);
							
							BBComAPIResponse cacheResponse;
							if( isCompressedCache() )
							{
					        	log.debug("Batch cache check");
								cacheResponse = (BBComAPIResponse)getResponseFromCompressedCacheString(cacheKey, cacheArea, tempRequest);
							} else {
								cacheResponse = (BBComAPIResponse)getResponseFromCacheString(cacheKey, cacheArea, tempRequest);
							}
	
							if( cacheResponse != null )
							{
								// Went fast enough that it was added to cache, no need to request on this
								masterResponseMap.put(batchkey, cacheResponse);
								
								// No need for an additional request to happen
								remainingRequests.remove(batchkey);
							}
						}
				    }
	         	
	    		// Checked again because the recheck above can empty the remaining set.
	    		if( remainingRequests.size() > 0 )
			    {

					BatchRequest remainingBatch = new BatchRequest();
			    	remainingBatch.setDate(batch.getDate());
			    	remainingBatch.setApiRequests(remainingRequests);
		
					    // send remaining requests to execute batch
		    	        log.debug("BATCH - START TIME: " + new Date().getTime());
					    APIResponse res = executeBatch(remainingBatch,remainingKeys);
					    log.debug("BATCH - END TIME: " + new Date().getTime());
					    
					    BatchResponse remainingResponse = (BatchResponse) res.getEntity();
		    		
					    Map<String,BBComAPIResponse> remainingResponseMap = remainingResponse.getResponseList();
					           
					    masterResponseMap.putAll(remainingResponseMap);

			        }
	    	} catch( InterruptedException e ){
	    		throw new ApiException("Batch failed - Cache Locks Interrupted", ReturnCode.GENERAL_ERROR);
	    	} finally {
				// make sure to unlock
		        if ((!disablecache) && (lock != null)) {
		            // Also reached after a failed tryLock or an interrupt, when the lock was never
		            // acquired.
		            try {
		                lock.unlock();
		            } catch (IllegalMonitorStateException e) {
		                // lock is not held by this thread, nothing to release
		            }
		        }
				
	    	}
	    }
		
			    
	    BatchResponse response = new BatchResponse();
	    response.setResponseList(masterResponseMap);
	    
	    return response;
	}
	
	/**
	 * Sends the batch as a single request, converts each response to its entity and caches the raw responses
	 * @param batch
	 * @param keys cache keys of the requests, used to cache the responses
	 * @return APIResponse containing the entity corresponding to a BatchResponse object
	 * @exception ApiException 
	 */	
	public APIResponse executeBatch(BatchRequest batch, Map<String, CacheKeyInfo> keys) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.BATCH_GET,
				BatchResponse.class);
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		String jsonBatch = null;
		try {
			// The whole batch, requests included, travels as one JSON parameter.
			jsonBatch = om.writeValueAsString(batch);
		} catch( IOException e ){
			throw new ApiException(e.getMessage(), ReturnCode.GENERAL_ERROR, e);
		}
		
		req.addParam("batch", jsonBatch);
		
		APIResponse res = this.execute(req);
		
		BatchResponse batchResponse = (BatchResponse) res.getEntity();
		
		
		Class clazz;
		for( String key : batchResponse.getResponseList().keySet() )
		{
			APIResponse apiResponse = batchResponse.getResponseList().get(key);
			try {
				// A missing class or failed conversion only prints a stack trace and leaves the
				// entity unset; the raw data is still cached below.
				clazz = Class.forName(apiResponse.getClassName());
				Object converted = om.convertValue(apiResponse.getData(), clazz);
				apiResponse.setEntity(converted);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			 
			// Caches only when keys were given; the no-cache path in processBatch passes null.
			if( !disablecache && cacheHandler != null && keys != null && keys.size() > 0 && apiResponse != null && apiResponse.getRawData() != null )
			{
				CacheKeyInfo cacheKeyInfo = keys.get(key);
				String cacheKey = cacheKeyInfo.getCacheKey();
				String cacheArea = cacheKeyInfo.getCacheArea();
				int ttl = cacheKeyInfo.getTtl();
				
				// A ttl of 0 falls back to blockingCacheTtl.
				if( ttl == 0 )
					ttl = blockingCacheTtl;
				
				String rawData = apiResponse.getRawData();
				
				if( isCompressedCache() )
				{
					try {
	        			byte[] compressed = compress(rawData);
	        			// Non-success responses are cached too, but for failCacheTtl, which
	        			// replaces both the request's ttl and the fallback.
	        			if( apiResponse.getReturnCode() != ReturnCode.SUCCESS )
	        				ttl = failCacheTtl;
						cacheHandler.put(cacheKey, cacheArea, compressed, ttl);		
						// The near cache always uses nearCacheArea and nearTtl, not the response's
						// own area and ttl.
						if( nearCacheProvider != null )
							nearCacheProvider.put(cacheKey, nearCacheArea, compressed, nearTtl);
					} catch (IOException e) {
						// If compression fails, this response goes into neither cache.
						continue;
					}
				} else {
        			if( apiResponse.getReturnCode() != ReturnCode.SUCCESS )
        				ttl = failCacheTtl;
					cacheHandler.put(cacheKey, cacheArea, rawData, ttl);
					if( nearCacheProvider != null )
						nearCacheProvider.put(cacheKey, nearCacheArea, rawData, nearTtl);
				}	
			}
			
		}
		
		return res;
		
	}	
	
	/**
	 * Keys whose handler returns no lock are left out, so the list can be shorter than the map.
	 */
	public List<Lock> getLocks(Map<String, CacheKeyInfo> keyMap)
	{
		ArrayList<Lock> locks = new ArrayList<Lock>();
		for( String batchkey : keyMap.keySet() ){
    		CacheKeyInfo cacheKeyInfo = keyMap.get(batchkey);
			String cacheKey = cacheKeyInfo.getCacheKey();
			String cacheArea = cacheKeyInfo.getCacheArea();

			Lock lock = cacheHandler.getLockForKey(cacheKey, cacheArea);
			if( lock != null )
				locks.add(lock);
		}
		
		return(locks);
	}
}
