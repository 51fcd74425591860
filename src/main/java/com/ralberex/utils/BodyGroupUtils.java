/*
 * Builds group page, join, moderation and thumbnail paths by appending a slug or id to fixed URL
 * prefixes.
 */
package com.ralberex.utils;

/**
 * Class for encapsulating body group urls and similar methods.
 *
 */
public class BodyGroupUtils {
	
	public static final String ORIG_ID = "_original";
	public static final String THUMBNAIL_ID = "_thumbnail";
	public static final String JOIN_URL_PREFIX = "http://groups.portal.example/group/join/group/";
	public static final String APPROVE_JOIN_URL_PREFIX = "http://groups.portal.example/member/approve/group/";
	public static final String GROUPS_URL = "http://groups.portal.example/";
	
	public static final String DEFAULT_THUMBNAIL_URL_STRING = GROUPS_URL + "group_images/default_group_thumbnail.jpg";

	public static String getBodyGroupProfileUrlPath(String groupSlug) {
		return GROUPS_URL + groupSlug;
	}

	/**
	 * Swaps an _original suffix in the base name for _thumbnail and keeps the extension from
	 * StringUtils, so a base name of abc_original becomes abc_thumbnail followed by that
	 * extension.
	 */
	public static String getThumbnailUrlPathFromOriginal(String originalAvatarUrlPath) {
		String extension = StringUtils.getExtension(originalAvatarUrlPath);
		String baseName = StringUtils.getBaseFilename(originalAvatarUrlPath);		

		int originalIdIndex = baseName.indexOf(ORIG_ID);
		
		// A marker at index 0, or no marker at all, leaves the whole base name in place before
		// _thumbnail.
		if (originalIdIndex > 0) {
			baseName = baseName.substring(0, originalIdIndex);
		}
		
		return baseName + THUMBNAIL_ID + extension;	
	}

	public static String getJoinUrlPath(String groupSlug, long inviterId) {		
		// The inviter id goes into the ID query parameter.
		return JOIN_URL_PREFIX + groupSlug + "?ID=" + inviterId;
	}
	
	public static String getModerateRequestUrlPath(String groupSlug) {
		return APPROVE_JOIN_URL_PREFIX + groupSlug;
	}
}
