/*
 * Declares the fit status calls that FitStatusService implements: reading the current status by
 * user id or by User, setting it, reading a paged history, and deleting one status by its own id.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.FitStatus;
import com.ralberex.api.entity.FitStatusHistory;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;

public interface IFitStatusService extends IAPIService {

	FitStatus getFitStatus(long userId) throws ApiException;
	FitStatus getFitStatus(User user) throws ApiException;

	void setFitStatus(long userId, FitStatus fitStatus) throws ApiException;

	FitStatusHistory getFitStatusHistory(long userId, int startRow, int numRows) throws ApiException;

	void deleteFitStatus(long fitstatusId) throws ApiException;

}
