package com.ralberex.api.type;

/**
 * Enumerates the various video display types.
 */
public enum ProfileVideoType
{
	/** Favorites */
	favorite,
	/** Your videos */
	you;
}
