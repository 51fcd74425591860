package com.ralberex.api.service.favorites;

import com.ralberex.api.entity.favorite.Favorites;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Contract for reading one user's favorites through the API.
 */
public interface IFavoritesService extends IAPIService {

	/**
	 * Gets the user's favorites
	 * @param userId
	 *            ID of the user whose favorites to retrieve
	 */
	public Favorites getByUser(long userId) throws ApiException;

}
