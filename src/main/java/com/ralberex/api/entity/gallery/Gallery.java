/*
 * Holds one decoded gallery page. Only rows can be set afterwards; the list, start row and total
 * come from the JSON.
 */
package com.ralberex.api.entity.gallery;

import java.io.Serializable;
import java.util.List;

/**
 * One page of gallery photos. JSON: photos, startRow, rows, totalRows.
 */
public class Gallery implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GalleryPhoto> photos;
	private int startRow;
	private int rows;
	private int totalRows;

	public List<GalleryPhoto> getPhotos() {
		return photos;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getRows() {
		return rows;
	}

	/**
	 * The only setter; changing rows leaves the photo list untouched.
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	public int getTotalRows() {
		return totalRows;
	}
}
