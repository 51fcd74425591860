/*
 * Wraps a list of Favorite entries for hobbies; the setter swaps in the caller's list reference
 * unchanged.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Hobbies implements IMappedApiEntity, Serializable {

	/**
	 * Non-null empty list until a setter call replaces it.
	 */
	List<Favorite> hobbiesList = new ArrayList<Favorite>();

	public List<Favorite> getHobbiesList() {
		return hobbiesList;
	}

	public void setHobbiesList(List<Favorite> hobbiesList) {
		this.hobbiesList = hobbiesList;
	}

}
