/*
 * Wraps a list of Favorite entries for music; the setter stores the given reference as is, null
 * included.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Music implements IMappedApiEntity, Serializable {

	/**
	 * An empty ArrayList until replaced.
	 */
	List<Favorite> musicList = new ArrayList<Favorite>();
	
	public List<Favorite> getMusicList() {
		return musicList;
	}
	
	public void setMusicList(List<Favorite> musicList) {
		this.musicList = musicList;
	}
	
}
