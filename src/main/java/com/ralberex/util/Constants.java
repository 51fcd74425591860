/*
 * Gathers the constants the screens share: request codes passed when a screen is started for a
 * result, result codes sent back, friend button labels, a month-name table, the pose drawable
 * table and the consumer key pair. Every member except Member_UnitOfMeasure is final; that one
 * starts as imperial and can be reassigned.
 */
package com.ralberex.util;

import com.ralberex.R;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.type.UnitOfMeasure;

/**
 * Request and result codes, labels and lookup tables shared by the screens.
 */
public class Constants {

	// Request codes (>= 0, or no result is delivered)
	public static final int DO_NOTHING = 100;
	/**
	 * Request codes run from 101 to 108 after DO_NOTHING at 100, and each value is distinct, so a
	 * returned result can be matched to the request that started it.
	 */
	public static final int REGISTER_REQUEST = 101;
	public static final int CAPTURE_IMAGE = 102;
	public static final int GALLERY_IMAGE = 103;
	public static final int CROP_IMAGE = 104;
	public static final int EDIT_PHOTO = 105;
	public static final int NEW_PHOTO = 106;
	public static final int VIEW_PHOTO = 107;
	public static final int CHOOSE_POSE = 108;

	// Result codes (apart from RESULT_OK and RESULT_CANCELED)
	public static final int REGISTER_RESULT = 201;
	/**
	 * Result codes sit in the 200 range, apart from the request codes in the 100 range.
	 */
	public static final int HAS_UPDATED_PHOTO = 202;
	public static final int HAS_DELETED_PHOTO = 203;
	public static final int HAS_CHOOSEN_POSE = 204;

	public static final String ADD_FRIEND = "Add Friend";
	public static final String REMOVE_FRIEND = "Remove Friend";

	public static final String na = "n/a";

	/**
	 * Indexed from 0, so a Calendar.MONTH value picks its name directly: 0 gives Jan and 11 gives
	 * Dec.
	 */
	public static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
			"Nov", "Dec" };

	/**
	 * Pose n is at index n - 1, so the 25 entries take indexes 0 to 24.
	 */
	public static final int[] poseImages = { R.drawable.pose_1, R.drawable.pose_2, R.drawable.pose_3,
			R.drawable.pose_4, R.drawable.pose_5, R.drawable.pose_6, R.drawable.pose_7, R.drawable.pose_8,
			R.drawable.pose_9, R.drawable.pose_10, R.drawable.pose_11, R.drawable.pose_12, R.drawable.pose_13,
			R.drawable.pose_14, R.drawable.pose_15, R.drawable.pose_16, R.drawable.pose_17, R.drawable.pose_18,
			R.drawable.pose_19, R.drawable.pose_20, R.drawable.pose_21, R.drawable.pose_22, R.drawable.pose_23,
			R.drawable.pose_24, R.drawable.pose_25 };

	/** The unit of the member whose profile is shown last. */
	public static UnitOfMeasure Member_UnitOfMeasure = UnitOfMeasure.IMPERIAL;

	/**
	 * Both values are read from ServiceBuilder once, when this class is first initialised.
	 */
	public static final String CONSUMER_KEY = ServiceBuilder.getConsumerKey();
	public static final String CONSUMER_SECRET = ServiceBuilder.getConsumerSecret();
}
