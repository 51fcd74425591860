/*
 * Deletes cached entries through the API, either one key per request or many keys in one request
 * as a single comma-joined parameter.
 */
package com.ralberex.api.service.cache;

import com.ralberex.api.APIRequest;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.util.List;

public class PHPCacheService extends AbstractService implements IPHPCacheService {

    @Override
    public void delete(String key) throws ApiException{
        APIRequest request = createAPIRequest(Method.PHP_CACHE_DELETE);
        request.addParam("cachekey", key);
        
        execute(request);
    }

    @Override
    public void deleteMulti(List<String> keys) throws ApiException{
        APIRequest request = createAPIRequest(Method.PHP_CACHE_DELETE_MULTI);
        StringBuilder sb = new StringBuilder();
        // Each key is added with a comma in front of it, so ["a","b"] builds ",a,b" and the
        // replace below leaves "a,b". An empty list leaves the builder empty, and the replace then
        // does nothing, so an empty string is sent.
        for (String key : keys) {
            sb.append("," + key);
        }
        // drop the leading comma
        sb.replace(0, 1, "");
        request.addParam("cachekeys", sb.toString());
        
        execute(request);
    }
}
