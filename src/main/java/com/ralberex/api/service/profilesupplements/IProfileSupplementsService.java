/*
 * Declares the lookup of one user's profile supplements by numeric user id, which can fail with
 * ApiException.
 */
package com.ralberex.api.service.profilesupplements;

import com.ralberex.api.entity.profilesupplement.ProfileSupplements;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IProfileSupplementsService extends IAPIService {

	public abstract ProfileSupplements getByUser(long userId) throws ApiException;

}
