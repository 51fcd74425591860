package com.ralberex.api.service.cache;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.List;

/**
 * Removes cached entries by key. deleteMulti removes several keys with a single request.
 */
public interface IPHPCacheService extends IAPIService {
	
	/**
	 * Deletes cache entries.
	 * @param key The cache key.
	 * @throws ApiException
	 */
	public void delete(String key) throws ApiException;

	/**
	 * Deletes cache entries.
	 * @param keys Cache keys.
	 * @throws ApiException
	 */
	public void deleteMulti(List<String> keys) throws ApiException;
}
