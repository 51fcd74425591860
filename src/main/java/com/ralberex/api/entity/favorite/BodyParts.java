/*
 * Wraps one list of BodyPart entries; the setter replaces the list reference outright.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BodyParts implements IMappedApiEntity, Serializable {

	/**
	 * Starts as an empty ArrayList, so the getter is non-null unless the setter was given null.
	 */
	List<BodyPart> partsList = new ArrayList<BodyPart>();

	public List<BodyPart> getPartsList() {
		return partsList;
	}

	public void setPartsList(List<BodyPart> partsList) {
		this.partsList = partsList;
	}
	
}
