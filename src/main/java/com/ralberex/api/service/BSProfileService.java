/*
 * Turns a profile slug into a user id, then loads the profile through the parent service. Slug
 * lookups check the cache area api-slug-map first. On a miss, a profile-get request by slug runs
 * and the returned user's id is stored under the slug. Slug overloads convert the slug and then
 * delegate, and the boolean id overload ignores its flag and always requests the extended and
 * all-goals sections.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BSProfileService extends ProfileService{
	// Map of slug:userid
	private static final int SLUG_MAP_TTL = 2505600;	
	
	private static final Logger logger = LoggerFactory.getLogger(BSProfileService.class);
	
	@Override
	public User getProfile(String slug,
			boolean extended, AdditionalParameters addParams)
			throws ApiException {
		return super.getProfile(getUserIdFromSlug(slug), extended, addParams);
	}

	@Override
	public User getProfile(String slug, boolean extended)
			throws ApiException {
		// Goes through this class's long-id overload, so extended and all-goals sections are
		// requested whatever value extended has.
		return this.getProfile(getUserIdFromSlug(slug), extended);
	}
	
	@Override
	public User getProfile(String slug,
			List<ProfileExtendedParams> extendedParamsList,
			AdditionalParameters addParams) throws ApiException {
		return super.getProfile(getUserIdFromSlug(slug), extendedParamsList, addParams);
	}

	@Override
	public User getProfile(String slug,
			List<ProfileExtendedParams> extendedParamsList)
			throws ApiException {
		// Calls the parent directly, so the all-goals default added by the long-id list overload
		// below does not apply on this path.
		return super.getProfile(getUserIdFromSlug(slug), extendedParamsList);
	}
	
	@Override
	public User getProfile(long userid, boolean extended)
			throws ApiException {
		List<ProfileExtendedParams> extendedParams = new ArrayList<ProfileExtendedParams>();
		extendedParams.add(ProfileExtendedParams.EXTENDED);		
		extendedParams.add(ProfileExtendedParams.ALLGOALS);		
		return this.getProfile(userid, extendedParams);
	}

	@Override
	public User getProfile(long userid,
			List<ProfileExtendedParams> extendedParamsList)
			throws ApiException {
		
		// The caller's list is changed in place, so it must be modifiable; a list from
		// Arrays.asList would throw here whenever ALLGOALS is missing.
		if( !extendedParamsList.contains(ProfileExtendedParams.ALLGOALS) )
		{
			// Add goals parameter by default
			extendedParamsList.add(ProfileExtendedParams.ALLGOALS);
		}
		
		return super.getProfile(userid, extendedParamsList);
	}

	private long getUserIdFromSlug(String slug) throws ApiException
	{	
		String area = "api-slug-map";
		String key = slug;
		Long userid = null;
		
		try {
			// A hit returns at once; the value is read as the Long that the put below stores.
			userid = (Long)getCacheHandler().get(slug, area);
		
			if( userid != null )
				return(userid);
		
			// Not in cache, retrieve profile and determine userid
			APIRequest req = createAPIRequest(Method.PROFILE_GET,
					User.class);
			req.addParam("slug", "" + slug);
			
			req.setEnableCaching(false);

			APIResponse res = execute(req);
						
			User user = (User) res.getEntity();
			
			if( user != null )
			{
				getCacheHandler().put(key, area, user.getUserId(), SLUG_MAP_TTL);
				userid = user.getUserId();
			}
		} catch (ApiException e) {
			// The failure is logged and rethrown to the caller.
			logger.error("Unable to get profile for slug " + slug);
			throw e;
		}
		
		// Null here means the response carried no user, which is reported as USER_NOT_FOUND.
		if( userid == null )
			throw new ApiException("No user found for slug " + slug, ReturnCode.USER_NOT_FOUND);
		
		return userid;
	}
	

	/*
	 * Below are methods to allow access to the same get/set methods as the parent class
	 */
	
	@Override
	public APIResponse execute(APIRequest apiRequest) throws ApiException {
		return super.execute(apiRequest);
	}
}
