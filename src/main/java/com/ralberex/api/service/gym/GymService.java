/*
 * Builds gym requests from GymMethods paths, sends them through the inherited execute, and casts
 * the decoded entity to the class passed to createAPIRequest.
 */
package com.ralberex.api.service.gym;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.networks.Gym;
import com.ralberex.api.entity.networks.GymList;
import com.ralberex.api.entity.location.GeoLocation;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;

public class GymService extends AbstractService implements IGymService {

	@Override
	public GymList getNearbyGyms(double distance, GeoLocation location) throws ApiException {
		APIRequest req = this.createAPIRequest(GymMethods.GET_NEARBY_GYMS, GymList.class);
		// Numbers are turned into strings by concatenation, so a distance of 5.0 is sent as "5.0".
		req.addParam("distance", distance + "");
		req.addParam("latitude", location.getLatitude() + "");
		req.addParam("longitude", location.getLongitude() + "");

		APIResponse res = execute(req);
				
		// This cast relies on GymList being the class given when the request was created.
		return (GymList)res.getEntity();
	}
	
	@Override
	public Gym getGymById(int gymId) throws ApiException {
		APIRequest req = this.createAPIRequest(GymMethods.GET_GYM_BY_ID, Gym.class);
		req.addParam("gymId", gymId + "");
		APIResponse res = execute(req);
		
		return (Gym)res.getEntity();
	}

}
