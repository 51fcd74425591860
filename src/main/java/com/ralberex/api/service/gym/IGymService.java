package com.ralberex.api.service.gym;

import com.ralberex.api.entity.networks.Gym;
import com.ralberex.api.entity.networks.GymList;
import com.ralberex.api.entity.location.GeoLocation;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Gym lookups. Each call builds one request and returns the parsed entity, and a failed call
 * surfaces as ApiException.
 */
public interface IGymService extends IAPIService {


	/**
	 * Returns all gyms within the given distance of this location.
	 * 
	 * @param distance
	 * @param location
	 * @return
	 * @throws ApiException
	 */
	public abstract GymList getNearbyGyms(double distance, GeoLocation location) throws ApiException;
	/**
	 * Returns a Gym with all the Gym information.
	 * 
	 * @param gymId
	 * @return
	 * @throws ApiException
	 */
	public abstract Gym getGymById(int gymId) throws ApiException;
}
