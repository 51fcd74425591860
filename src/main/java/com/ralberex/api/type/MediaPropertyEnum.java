package com.ralberex.api.type;

/**
 * Enumeration for different media types on media application.
 */
public enum MediaPropertyEnum {

	/**
	 * getMediaType returns this lowercase key, not the constant's name.
	 */
	BODY_FAT("bodyfat"),
	
	BODY_WIDTH("bodywidth");
	
	private String mediaType;

	private MediaPropertyEnum(final String mediaType) {
		this.mediaType = mediaType;
	}

	public String getMediaType() {
		return this.mediaType;
	}
}
