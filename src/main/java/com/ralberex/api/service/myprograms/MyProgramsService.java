/*
 * Implements the user-program calls by building an APIRequest for a Method constant, adding string
 * parameters, running it through the inherited execute, and casting the response entity. Get and
 * set create their request with MyPrograms as the entity class, while delete creates it without
 * one and casts the entity to String.
 */
package com.ralberex.api.service.myprograms;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.myprograms.MyPrograms;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

/**
 * Implementation of the MyPrograms Service.
 * 
 * @see com.ralberex.api.service.AbstractService
 *
 */
public class MyProgramsService extends AbstractService implements IMyProgramsService {
	
	public MyPrograms getPrograms(String userId) throws ApiException {
		APIRequest req = createAPIRequest(com.ralberex.api.type.Method.MYPROGRAMS_GET, MyPrograms.class);
		// Concatenating with an empty string turns a null userId into the text "null" rather than
		// failing.
		req.addParam("userId", "" + userId);
		APIResponse res = execute(req);
		return (MyPrograms)res.getEntity();
	}
	
	public MyPrograms setProgram(String userId, String type, String intro, String text, String utcDate) throws ApiException {
		APIRequest req = createAPIRequest(com.ralberex.api.type.Method.MYPROGRAMS_SET, MyPrograms.class);
		req.addParam("userId", "" + userId);
		req.addParam("type", type);
		req.addParam("intro", intro);
		req.addParam("text", text);
		// The utcDate argument is sent under the parameter name dateInMillis, passed through
		// unchanged as a string.
		req.addParam("dateInMillis", utcDate);
		APIResponse res = execute(req);
		return (MyPrograms)res.getEntity();
	}
	
	public String deleteProgram(String userId, String type) throws ApiException {
		APIRequest req = createAPIRequest(com.ralberex.api.type.Method.MYPROGRAMS_DELETE);
		req.addParam("userId", "" + userId);
		req.addParam("type", type);
		APIResponse res = execute(req);
		return (String)res.getEntity();
	}
	
	public String deleteProgram(String userId) throws ApiException {
		// Delegates to the two-argument form, passing null as the type.
		return deleteProgram(userId, null);
	}
}
