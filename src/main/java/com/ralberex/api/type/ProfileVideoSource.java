package com.ralberex.api.type;

/**
 * Enumerates the various video sources.
 */
public enum ProfileVideoSource
{
	/** YouTube */
	youtube;
}
