/*
 * Contract for cache backends: Serializable values addressed by key within a named area, with
 * optional time-to-live, presence checks and removal.
 */
package com.ralberex.common.cache;

import java.io.Serializable;

public interface ICacheProvider {
	public boolean put(String key, String area, Serializable obj);
	public boolean put(String key, String area, Serializable obj, int timeToLive);
	public Serializable get(String key, String area);
	public boolean isCached(String key, String area);
	public void remove(String key, String area);
	public void removeAll(String area);

}
