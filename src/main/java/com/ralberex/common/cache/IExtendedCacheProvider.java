/*
 * Deprecated extension of the cache contract that adds lookups taking a time-to-live and
 * matching-key variants of isCached and remove.
 */
package com.ralberex.common.cache;

import java.io.Serializable;

@Deprecated
public interface IExtendedCacheProvider extends ICacheProvider {
	
	public boolean isCachedMatching(String key, String area);
	public boolean isCached(String key, String area, int timeToLive);
	public Serializable get(String key, String area, int timeToLive);
	public void removeMatching(String key, String area);

}
