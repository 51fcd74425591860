/*
 * Orders progress pictures by date taken, oldest first. Null pictures sort to the end, and
 * pictures without a date come just before them.
 */
package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import com.ralberex.api.entity.ProgressPic;

import java.util.Comparator;

public class ProgressPhotoListComparator implements Comparator<ProgressPic>{

	@Override
	public int compare(ProgressPic lhs, ProgressPic rhs) {
		if (lhs == null && rhs != null) return 1;
		else if (lhs != null && rhs == null) return -1;
		else if (lhs == null && rhs == null) return 0;
		
		// Both pictures are non-null from here on; two null dates compare equal, as do equal
		// timestamps.
		if (lhs.getDateTaken() == null && rhs.getDateTaken() != null) return 1;
		else if (lhs.getDateTaken() != null && rhs.getDateTaken() == null) return -1;
		else if (lhs.getDateTaken() == null && rhs.getDateTaken() == null) return 0;
		else if (lhs.getDateTaken().getTime() < rhs.getDateTaken().getTime()) return -1;
		else if (lhs.getDateTaken().getTime() > rhs.getDateTaken().getTime()) return 1;
		else return 0 ;
	}

	@Override
	public boolean equals(Object object) {
		return false;
	}

}
