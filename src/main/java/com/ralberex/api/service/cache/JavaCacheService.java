/*
 * Sends one cache-delete request per call for an area and an optional key; a null or empty key is
 * left off the request, while area is always added.
 */
package com.ralberex.api.service.cache;

import com.ralberex.api.APIRequest;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class JavaCacheService extends AbstractService implements IJavaCacheService {

    @Override
    public void delete(String key, String area) throws ApiException{
        APIRequest request = createAPIRequest(Method.JAVA_CACHE_DELETE);
		if (key != null && key.length() > 0) request.addParam("key", key);
        request.addParam("area", area);
        
        execute(request);
    }
}
