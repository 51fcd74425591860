/*
 * Serializable wrapper for a list of gym beans that hold name, type, address and location;
 * bean-style mappers expose it as the property gyms.
 */
package com.ralberex.api.entity.networks;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

public class GoogleGymList implements Serializable, IMappedApiEntity {
    
    private List<GoogleGym> gymList;
	
	public List<GoogleGym> getGyms() {
		return gymList;
	}

	public void setGyms(List<GoogleGym> gymList) {
		this.gymList = gymList;
	}
}
