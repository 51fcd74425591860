/*
 * Extends the cache contract with a lock per key and area and with getBlocking. getBlocking takes
 * a CachePopulator whose fetch supplies the value and fixes the returned type.
 */
package com.ralberex.common.cache;

import java.io.Serializable;
import java.util.concurrent.locks.Lock;

public interface IBlockingCache extends ICacheProvider {

		public	Lock getLockForKey(String key, String area);

		public <T extends Serializable> T getBlocking(String key, String area, int ttl, boolean allowStale, CachePopulator<T> cachePop);

		public <T extends Serializable> T getBlocking(String key, String area, int ttl, CachePopulator<T> cachePop);

		public boolean isCached(String key, String area);

		public boolean put(String key, String area, Serializable obj);

		public boolean put(String key, String area, Serializable obj, int timeToLive);

		public void remove(String key, String area);

		public void removeAll(String area);

		/**
		 * Callback handed to getBlocking; fetch returns the value of type T.
		 */
		public interface CachePopulator<T extends Serializable> {
			public T fetch();
		}

}
