/*
 * Declares gym lookups: one gym by id, a user's network or recent gyms, a paged merged list for a
 * user, and a free-text search that returns a GoogleGymList.
 */
package com.ralberex.api.service.networks;

import com.ralberex.api.entity.networks.GoogleGymList;
import com.ralberex.api.entity.networks.Gym;
import com.ralberex.api.entity.networks.GymList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Basic interface for retrieving gyms.
 *
 * @see com.ralberex.api.service.IAPIService
*/
public interface INetworksService extends IAPIService {
	public Gym getGym(long gymId) throws ApiException;
	public GymList getNetworkGymsByUser(long userId) throws ApiException;
	public GymList getRecentGymsByUser(long userId) throws ApiException;
	/**
	 * startRow and numRows select a window of the merged list; searchGyms takes only a start row.
	 */
	public GymList getMergedGymsByUser(long userId, int startRow, int numRows) throws ApiException;
	public GoogleGymList searchGyms(String term, int startRow) throws ApiException;
}
