/*
 * Wraps a list of Favorite entries for books; the getter returns the live list, so edits by
 * callers change this object.
 */
package com.ralberex.api.entity.favorite;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Books implements IMappedApiEntity, Serializable {
	
	/**
	 * An empty list, never null, until the setter replaces it.
	 */
	List<Favorite> bookList = new ArrayList<Favorite>();
	
	public List<Favorite> getBookList() {
		return bookList;
	}
	
	public void setBookList(List<Favorite> bookList) {
		this.bookList = bookList;
	}

}
