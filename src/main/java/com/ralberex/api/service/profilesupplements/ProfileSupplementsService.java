/*
 * Fetches one user's profile supplements by building a request for the profile-supplements method,
 * adding the user id, running it and casting the returned entity.
 */
package com.ralberex.api.service.profilesupplements;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.profilesupplement.ProfileSupplements;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class ProfileSupplementsService extends AbstractService implements IProfileSupplementsService {

	@Override
	public ProfileSupplements getByUser(long userId) throws ApiException{
		
		APIRequest req = createAPIRequest(Method.PROFILESUPPLEMENTS_GET_BY_USER, ProfileSupplements.class);
		
		// The id goes under the lowercase key "userid", so 42 is sent as "42".
		req.addParam("userid", "" + userId);

		APIResponse res = execute(req);
				
		return (ProfileSupplements)res.getEntity();
	}
}
