/*
 * Asks the remote API to add, edit or delete a search index document. Each method builds a request
 * for its own Method value, attaches the same three parameters app, type and id, executes it and
 * reports the outcome as a boolean.
 */
package com.ralberex.api.service.solr;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

public class SolrService extends AbstractService implements ISolrService{

    /**
     * {@inheritDoc}
     */
    public boolean addIndex(String app, String type, String id) throws ApiException {
        APIRequest req = createAPIRequest(Method.SOLR_ADD);

        addParam("app", app, req);
        addParam("type", type, req);
        addParam("id", id, req);

        APIResponse res = execute(req);
        // Only a SUCCESS return code yields true and any other code gives false, while errors
        // thrown by execute propagate as ApiException.
        return res.getReturnCode() == ReturnCode.SUCCESS;
    }

    /**
     * {@inheritDoc}
     */
    public boolean editIndex(String app, String type, String id) throws ApiException {
        APIRequest req = createAPIRequest(Method.SOLR_EDIT);

        addParam("app", app, req);
        addParam("type", type, req);
        addParam("id", id, req);

        APIResponse res = execute(req);
        return res.getReturnCode() == ReturnCode.SUCCESS;
    }

    /**
     * Same steps as addIndex; only the Method value differs.
     */
    public boolean deleteIndex(String app, String type, String id) throws ApiException{
        APIRequest req = createAPIRequest(Method.SOLR_DELETE);

        addParam("app", app, req);
        addParam("type", type, req);
        addParam("id", id, req);

        APIResponse res = execute(req);
        return res.getReturnCode() == ReturnCode.SUCCESS;
    }

}
