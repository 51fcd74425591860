/*
 * Serializable wrapper for a list of Gym entries that bean mappers expose as the property gyms;
 * getGyms returns null until setGyms runs.
 */
package com.ralberex.api.entity.networks;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

public class GymList implements Serializable, IMappedApiEntity {
    
    private List<Gym> gymList;
	
	public List<Gym> getGyms() {
		return gymList;
	}

	public void setGyms(List<Gym> gymList) {
		this.gymList = gymList;
	}

}
