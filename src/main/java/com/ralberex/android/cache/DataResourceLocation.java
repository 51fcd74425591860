/*
 * Records whether BaseCacheable last loaded from or saved to the network or the cache.
 */
package com.ralberex.android.cache;

public enum DataResourceLocation {
	
	NETWORK,
	CACHE

}
