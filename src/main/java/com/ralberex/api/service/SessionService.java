/*
 * Checks a session guid by sending a SESSION_GET request that expects a User and, on success,
 * passes the guid to setToken before returning the user. A failure whose message contains "id not
 * found" yields null instead of an exception, and any other ApiException propagates.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.RequestParam;

public class SessionService extends AbstractService implements ISessionService {

    @Override
    public User validateSession(String guid) throws ApiException {
        return validateSession(guid, null);
    }

    @Override
    public User validateSession(String guid, AdditionalParameters addParams) throws ApiException {

        APIRequest req = createAPIRequest(Method.SESSION_GET, User.class);
        req.addParam("guid", guid);

        if (addParams != null) {
            req.getRequestParams().put(RequestParam.USER_AGENT, addParams.getUserAgent());
        }

        APIResponse res;
        User entity = null;
        try {
            res = execute(req);
            // setToken runs only after execute returns, so a failed request never reaches it.
            setToken(guid);
            entity = (User)res.getEntity();
        } catch (ApiException e) {
            // return a null entity in the case the guid is invalid
            if (!e.getMessage().matches(".*id not found.*")) {
                // The match is case-sensitive, so a message such as "ID NOT FOUND" is rethrown.
                throw e;
            }
        }

        return entity;
    }

}
