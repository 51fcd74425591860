/*
 * Holds the shared string key used for file uploads.
 */
package com.ralberex.api.type;

public class Constants {

	public static String FILE_UPLOAD_KEY = "uploaded";
	
}
