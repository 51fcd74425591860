/*
 * Wraps the fit status API methods: each one builds a request for one Method constant through the
 * inherited createAPIRequest, adds its values as string parameters, and passes it to execute. The
 * reads give the expected entity class and cast the response entity to it. The set and delete
 * calls drop the response, so they report failure only through ApiException. No state is kept
 * between calls.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.FitStatus;
import com.ralberex.api.entity.FitStatusHistory;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Provides methods for managing the user's fit status.
 * 
 */
public class FitStatusService extends AbstractService implements IFitStatusService{

	@Override
	public FitStatus getFitStatus(User user) throws ApiException{
		// Delegates to the id overload, so a null user throws NullPointerException before any
		// request is built.
		return getFitStatus(user.getUserId());
	}
	
	@Override
	public FitStatus getFitStatus(long userId) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FITSTATUS_GET, FitStatus.class);
		req.addParam("userid", String.valueOf(userId));
		
		final APIResponse res = execute(req);
		// The same class was passed to createAPIRequest, and a response entity of any other type
		// would throw ClassCastException at this cast.
		return (FitStatus) res.getEntity();		
	}

	@Override
	public void setFitStatus(long userId, FitStatus fitStatus) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FITSTATUS_SET);
		req.addParam("userid", String.valueOf(userId));
		// Only the content of fitStatus is sent, so any other fields it holds are ignored, and a
		// null fitStatus throws NullPointerException.
		req.addParam("content", fitStatus.getContent());
		
		execute(req);
	}

	@Override
	public FitStatusHistory getFitStatusHistory(long userId, int startRow, int numRows) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FITSTATUS_GET_HISTORY, FitStatusHistory.class);
		req.addParam("userid", String.valueOf(userId));
		req.addParam("startRow", String.valueOf(startRow));
		req.addParam("numRows", String.valueOf(numRows));
		
		final APIResponse res = execute(req);
		return (FitStatusHistory) res.getEntity();		
	}

	@Override
	public void deleteFitStatus(long fitstatusId) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FITSTATUS_DELETE);
		req.addParam("fitstatusid", String.valueOf(fitstatusId));
		
		execute(req);
		
	}
}
