/*
 * Declares reading the muscle list, which MusclesService implements.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.Muscles;
import com.ralberex.api.exception.ApiException;

public interface IMusclesService extends IAPIService{
	
	Muscles getMuscles() throws ApiException;

}
