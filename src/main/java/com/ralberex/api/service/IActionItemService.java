/*
 * Declares the single call that fetches the action items for a user id.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.ActionItems;
import com.ralberex.api.exception.ApiException;

public interface IActionItemService extends IAPIService {

	ActionItems getItems(long userId) throws ApiException;
	
}
