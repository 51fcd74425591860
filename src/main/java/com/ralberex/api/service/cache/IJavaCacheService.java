package com.ralberex.api.service.cache;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Deletes are scoped by area; the key narrows them to one entry.
 */
public interface IJavaCacheService extends IAPIService {
	
	/**
	 * Deletes cache entries.
	 * @param key The cache key.
	 * @param area The cache area.
	 * @throws ApiException
	 */
	public void delete(String key, String area) throws ApiException;
}
