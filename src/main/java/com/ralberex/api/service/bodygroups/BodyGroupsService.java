/*
 * Looks up body groups and invitations for a user through the API. Each method builds a request
 * for its method code and result class, adds the user, group and paging values as decimal strings,
 * executes it, and casts the response entity. Parameters are added in two ways: directly through
 * req.addParam and through the inherited addParam(name, value, request). The parameter names
 * differ in case between these groups ("userId" and "userid"), so each name has to be kept exactly
 * as the server method expects.
 */
package com.ralberex.api.service.bodygroups;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.bodygroups.BodyGroupInvites;
import com.ralberex.api.entity.bodygroups.BodyGroups;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class BodyGroupsService extends AbstractService implements IBodyGroupsService {

    @Override
    public BodyGroups getByUser(long userId) throws ApiException {
        APIRequest req = createAPIRequest(Method.BODYGROUPS_GET_BY_USER, BodyGroups.class);
        // Concatenating with "" turns the long into its decimal text, for example 42 becomes "42".
        req.addParam("userId", ""+userId);

        APIResponse res = execute(req);
        return (BodyGroups) res.getEntity();
    }

    @Override
    public BodyGroups getByUser(long userId, int memberTypeId) throws ApiException {
        // Same method code as the one-argument lookup, with memberTypeId added to narrow the
        // result.
        APIRequest req = createAPIRequest(Method.BODYGROUPS_GET_BY_USER, BodyGroups.class);
        req.addParam("userId", ""+userId);
        req.addParam("memberTypeId", ""+memberTypeId);

        APIResponse res = execute(req);
        return (BodyGroups) res.getEntity();

    }

	@Override
	public int declineInvitations(long userId, long groupId)
			throws ApiException {

		APIRequest request = createAPIRequest(Method.BODYGROUPS_DECLINE_INVITES, Integer.class);
		
		addParam("userid", Long.toString(userId), request);
		addParam("groupid", Long.toString(groupId), request);

		APIResponse response = execute(request);
		// The result is unboxed on return, so a null entity would throw NullPointerException here
		// instead of returning.
		Integer numberDeclined = (Integer)response.getEntity();

		return numberDeclined;
	}

	@Override
	public BodyGroupInvites getBodyGroupInvitesForUser(long userId,
			int startRow, int numRows) throws ApiException {
		APIRequest req = createAPIRequest(Method.BODYGROUPS_GET_INVITES, BodyGroupInvites.class);
		
		addParam("userid", ""+ userId, req);
		// startRow and numRows are passed through unchanged as the paging window.
		addParam("startrow", Integer.toString(startRow), req);
		addParam("numrows", Integer.toString(numRows), req);

		APIResponse res = execute(req);
        return (BodyGroupInvites) res.getEntity();
	}

	@Override
	public BodyGroupInvites getRequestsAndInvitesForUser(long userId,
			int startRow, int numRows) throws ApiException {
		// Same parameters and result class as getBodyGroupInvitesForUser, but this method code
		// also returns the user's requests.
		APIRequest req = createAPIRequest(Method.BODYGROUPS_GET_REQUESTS_AND_INVITES, BodyGroupInvites.class);
		
		addParam("userid", ""+ userId, req);
		addParam("startrow", Integer.toString(startRow), req);
		addParam("numrows", Integer.toString(numRows), req);

		APIResponse res = execute(req);
        return (BodyGroupInvites) res.getEntity();
	}
}
