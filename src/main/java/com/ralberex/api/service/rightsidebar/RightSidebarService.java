/*
 * Fetches the right sidebar data for one user from the remote API by sending a RIGHT_SIDEBAR_GET
 * request with a userid parameter. getInfo returns the response mapped to RightSideBarInfo, and
 * getInfoJSON sends the same request but returns the response body as raw text.
 */
package com.ralberex.api.service.rightsidebar;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.rightsidebar.RightSideBarInfo;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class RightSidebarService extends AbstractService implements IRightSidebarService{



    @Override
	public RightSideBarInfo getInfo(Long userid) throws ApiException
	{
        APIRequest req = createAPIRequest(Method.RIGHT_SIDEBAR_GET, RightSideBarInfo.class);
        addParam("userid", userid, req);
        APIResponse res = execute(req);
        // The cast matches the entity class given to createAPIRequest above; changing one without
        // the other fails here with ClassCastException.
        return (RightSideBarInfo) res.getEntity();
    }

    @Override
    public String getInfoJSON(Long userid) throws ApiException {
        APIRequest req = createAPIRequest(Method.RIGHT_SIDEBAR_GET, RightSideBarInfo.class);
        addParam("userid", userid, req);
        APIResponse res = execute(req);
        return res.getRawData();
    }

}
