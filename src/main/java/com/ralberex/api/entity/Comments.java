/*
 * Holds one page of a comment list decoded from JSON, with the paging figures alongside it. It has
 * no setters, so its values come only from decoding.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments. JSON: comments, startRow, totalRows.
 */
public class Comments implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Comment> comments;
	private int startRow;
	private int totalRows;

	public List<Comment> getComments() {
		return comments;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getTotalRows() {
		return totalRows;
	}
}
