/*
 * Fetches a user's action items: builds an ACTION_ITEMS_GET request typed to ActionItems, sends it
 * through the inherited execute and casts the response entity. A non-SUCCESS return code surfaces
 * as an ApiException from execute, not as a null result.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.ActionItems;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Performs actions over the Bodybuilding.com ActionItem APIs.
 *
 */
public class ActionItemService extends AbstractService implements IActionItemService {
    /**
     * Implements the getItems method from the IActionItemService interface.
     */
    @Override
    public ActionItems getItems(final long userId) throws ApiException {
        final APIRequest req = this.createAPIRequest(Method.ACTION_ITEMS_GET, ActionItems.class);
        req.addParam("userid", "" + userId);
        final APIResponse res = this.execute(req);
        final ActionItems actionItems = (ActionItems) res.getEntity();
        return actionItems;
    }

}
