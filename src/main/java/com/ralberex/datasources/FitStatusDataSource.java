/*
 * Loads and saves the fitness status of a user given through setCurrentUser, using the service
 * from ServiceBuilder. DataSourceManager drives both calls through doLoadData and doSaveData.
 */
package com.ralberex.datasources;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.FitStatus;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;

public class FitStatusDataSource extends BaseDataSource {
	private User currentUser;
	private FitStatus fitnessStatus;

	@Override
	public void loadData() throws ApiException,
			AuthenticatedApiTokenException {
		debug("Load Data");
		
		// The fetched status replaces any held one; setFitnessStatus can change it before a save.
		setFitnessStatus(ServiceBuilder.getFitStatusService().getFitStatus(getCurrentUser()));
	}
	
	@Override
	public void saveData() throws ApiException, AuthenticatedApiTokenException {
		debug("Save Data");
		// Needs currentUser set; if it is null, getUserId throws NullPointerException, which
		// DataSourceManager reports as GENERAL_ERROR.
		ServiceBuilder.getFitStatusService().setFitStatus(getCurrentUser().getUserId(), getFitnessStatus());
	}
	
	@Override
	public String getTag() {
		return "FitStatusDataSource";
	}
	
	private User getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(User currentUser) {
		this.currentUser = currentUser;
	}

	public FitStatus getFitnessStatus() {
		return fitnessStatus;
	}
	
	public void setFitnessStatus(FitStatus fitnessStatus) {
		this.fitnessStatus = fitnessStatus;
	}
}
