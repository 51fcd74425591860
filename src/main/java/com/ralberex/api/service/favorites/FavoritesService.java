/*
 * Fetches a user's favorites by building a typed request, adding the user ID, executing it and
 * casting the returned entity.
 */
package com.ralberex.api.service.favorites;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.favorite.Favorites;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class FavoritesService extends AbstractService implements IFavoritesService {

	@Override
	public Favorites getByUser(long userId) throws ApiException {
		APIRequest req = createAPIRequest(Method.FAVORITES_GET_BY_USER, Favorites.class);
		// Parameters are strings, so a user ID of 42 is sent as "42".
		req.addParam("userId", userId+"");
		APIResponse res = execute(req);
		return (Favorites)res.getEntity();
	}

}
