/*
 * Fetches the three inspiration member lists. Each method builds a request for its Method constant
 * that expects InspirationMembers, adds the user id and paging values as strings, executes it and
 * casts the response entity. The methods differ only in the Method constant, and getTop also sends
 * a sex value.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.inspiration.InspirationMembers;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

public class InspirationService extends AbstractService implements IInspirationService {

	@Override
	public InspirationMembers getTop(long userId, String sex, int startRow,
			int numRows) throws ApiException {
		final APIRequest req = createAPIRequest(Method.INSPIRATION_GETTOP, InspirationMembers.class);
		req.addParam("userid", "" + userId);
		// sex is added as given, while the other values are converted from numbers to strings.
		req.addParam("sex", sex);
		req.addParam("startRow", String.valueOf(startRow));
		req.addParam("numRows", String.valueOf(numRows));
		
		final APIResponse resp = execute(req);
		// The cast matches the class passed to createAPIRequest, and any other entity type would
		// throw ClassCastException here; the other two methods end the same way.
		return (InspirationMembers) resp.getEntity();
	}

	@Override
	public InspirationMembers getInspirational(long userId, int startRow,
			int numRows) throws ApiException {
		final APIRequest req = createAPIRequest(Method.INSPIRATION_GETINSPIRATIONAL, InspirationMembers.class);
		req.addParam("userid", "" + userId);
		req.addParam("startRow", String.valueOf(startRow));
		req.addParam("numRows", String.valueOf(numRows));
		
		final APIResponse resp = execute(req);
		return (InspirationMembers) resp.getEntity();
	}

	@Override
	public InspirationMembers getInspired(long userId, int startRow,
			int numRows) throws ApiException {
		final APIRequest req = createAPIRequest(Method.INSPIRATION_GETINSPIRED, InspirationMembers.class);
		req.addParam("userid", "" + userId);
		req.addParam("startRow", String.valueOf(startRow));
		req.addParam("numRows", String.valueOf(numRows));
		
		final APIResponse resp = execute(req);
		return (InspirationMembers) resp.getEntity();
	}

}
