/*
 * Wraps a list of Favorite entries for cheat foods; the setter stores the caller's list itself, so
 * later changes to that list show through here.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheatFoods implements IMappedApiEntity, Serializable {

	/**
	 * Non-null empty list until replaced.
	 */
	List<Favorite> cheatFoodsList = new ArrayList<Favorite>();

	public List<Favorite> getCheatFoodsList() {
		return cheatFoodsList;
	}

	public void setCheatFoodsList(List<Favorite> cheatFoodsList) {
		this.cheatFoodsList = cheatFoodsList;
	}

}
