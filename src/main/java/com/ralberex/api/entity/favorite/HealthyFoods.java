/*
 * Wraps a list of Favorite entries for healthy foods; the getter hands out the live list, not a
 * copy.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthyFoods implements IMappedApiEntity, Serializable {

	/**
	 * Empty ArrayList by default, so callers can add without a null check.
	 */
	List<Favorite> foodList = new ArrayList<Favorite>();
	
	public List<Favorite> getFoodList() {
		return foodList;
	}
	
	public void setFoodList(List<Favorite> foodList) {
		this.foodList = foodList;
	}
	
}
