/*
 * Declares the single call that returns the Poses list and takes no parameters.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.Poses;
import com.ralberex.api.exception.ApiException;

public interface IPosesService extends IAPIService {

	Poses getPoses() throws ApiException;
	
}
