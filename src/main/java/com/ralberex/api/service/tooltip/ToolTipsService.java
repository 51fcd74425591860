/*
 * Reads and changes a user's tooltip state through the remote API. Each method creates a request
 * for one tooltip Method together with the class the result is mapped to, adds userId and the
 * tooltip type code, executes the request and casts the returned entity. The get calls return
 * ToolTip or ToolTips, and close, open, open-several and remove return the Boolean the server
 * sends back.
 */
package com.ralberex.api.service.tooltip;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.tooltip.ToolTip;
import com.ralberex.api.entity.tooltip.ToolTips;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.tooltip.ToolTipType;

import java.util.List;

/**
 * Maintains/handles open and close state at the user level
 * of tool tips. 
 *
 */
public class ToolTipsService extends AbstractService implements IToolTipsService{
    /**
     * Get a tooltip for the specified type.
     *
     * @param userId
     *      the user id to tooltip lookup
     * @param type
     * 		the type of tooltip to look for
     * @return
     * 		returns a tooltip object
     * @throws ApiException 
     * 		server exceptions
     */
    public ToolTip getToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException {
    	APIRequest req = createAPIRequest(Method.TOOLTIP_GET, ToolTip.class);
    	// userId.toString() and type.returnType() throw NullPointerException on a null argument
    	// before any request is sent, in every method here.
    	req.addParam("userId", userId.toString());
    	req.addParam("type", type.returnType());
    	APIResponse res = execute(req);
    	return (ToolTip)res.getEntity();
    }
    
    /**
     * Only userId is sent, so the response is expected to cover all tooltip types for that user.
     */
    public ToolTips getAllToolTipsForUser(final Long userId)
    		throws ApiException {
    	APIRequest req = createAPIRequest(Method.TOOLTIP_GET_ALL, ToolTips.class);
    	req.addParam("userId", userId.toString());
    	APIResponse res = execute(req);
    	return (ToolTips)res.getEntity();
    }
    
    public Boolean closeToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException {
    	// Closing a tooltip is sent as TOOLTIP_DISABLE, and opening one below as TOOLTIP_ENABLE.
    	APIRequest req = createAPIRequest(Method.TOOLTIP_DISABLE, Boolean.class);
    	req.addParam("userId", userId.toString());
    	req.addParam("type", type.returnType());
    	APIResponse res = execute(req);
    	return (Boolean)res.getEntity();
    }
    
    public Boolean openToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException {
    	APIRequest req = createAPIRequest(Method.TOOLTIP_ENABLE, Boolean.class);
    	req.addParam("userId", userId.toString());
    	req.addParam("type", type.returnType());
    	APIResponse res = execute(req);
    	return (Boolean)res.getEntity();
    }
    
    public Boolean openToolTipsForUser(final Long userId, final List<ToolTipType> types)
    		throws ApiException {
    	APIRequest req = createAPIRequest(Method.TOOLTIP_ENABLEMULTIPLE, Boolean.class);
    	// Joins the type codes into one comma-separated value: codes "a" and "b" build "a,b," and
    	// the trailing comma is then removed to give "a,b". A null list throws
    	// NullPointerException.
    	StringBuilder typesBuilder = new StringBuilder();
    	for(ToolTipType type : types) {
    		typesBuilder.append(type.returnType()).append(',');
    	}
    	// drop the trailing comma, if any types were added
    	if (typesBuilder.length() > 0) {
    		typesBuilder.deleteCharAt(typesBuilder.length() - 1);
    	}
    	// An empty list still sends the request, with an empty types value.
    	req.addParam("userId", userId.toString());
    	req.addParam("types", typesBuilder.toString());
    	APIResponse res = execute(req);
    	return (Boolean)res.getEntity();
    }
    
    public Boolean removeToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException {
    	// TOOLTIP_REMOVE is a separate Method from the TOOLTIP_DISABLE used by
    	// closeToolTipForUser.
    	APIRequest req = createAPIRequest(Method.TOOLTIP_REMOVE, Boolean.class);
    	req.addParam("userId", userId.toString());
    	req.addParam("type", type.returnType());
    	APIResponse res = execute(req);
    	return (Boolean)res.getEntity();
    }

}
