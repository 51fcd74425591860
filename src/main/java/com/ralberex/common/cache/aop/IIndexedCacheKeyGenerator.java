package com.ralberex.common.cache.aop;

/**
 * Generates the index cache keys for an intercepted method call. Referenced by
 * {@link CacheMethodConfig#indexedCacheKeyGeneratorId()}.
 * 
 */
public interface IIndexedCacheKeyGenerator {
	/**
	 * @return the keys under which the result of the intercepted method
	 *         described by the given context is indexed
	 */
	public String[] getIndexedCacheKey(IndexedCacheContext cacheContext);
	
}
