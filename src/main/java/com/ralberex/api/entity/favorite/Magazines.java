/*
 * Wraps a list of Favorite entries for magazines; callers that edit the returned list edit this
 * object's list.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Magazines implements IMappedApiEntity, Serializable {

	/**
	 * Starts empty rather than null.
	 */
	List<Favorite> magazineList = new ArrayList<Favorite>();
	
	public List<Favorite> getMagazineList() {
		return magazineList;
	}
	
	public void setMagazineList(List<Favorite> magazineList) {
		this.magazineList = magazineList;
	}

}
