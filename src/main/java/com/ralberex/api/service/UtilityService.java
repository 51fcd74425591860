/*
 * Sends a REPORT_EXCEPTION request that carries the exception name, stack trace and extra info as
 * parameters. The response is discarded, and any ApiException from execute propagates to the
 * caller.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

public class UtilityService extends AbstractService implements IUtilityService {

    @Override
    public void reportException(String exception, String stackTrace, String otherInfo) throws ApiException {

        APIRequest req = createAPIRequest(Method.REPORT_EXCEPTION);
        req.addParam("exceptionName", exception);
        req.addParam("stackTrace", stackTrace);
        req.addParam("otherInfo", otherInfo);

        execute(req);

    }

}
