package com.ralberex.common.cache.aop;

/**
 * The different strategies to cache the results of a method invocation
 * 
 */
public enum CacheParamStrategy{
	NON_CACHABLE_METHOD,			// The method shouldn't be cached
	MULTIPLE_PARAMS,				// The different parameters of the method will be used to locate the object in the cache
	COMPOUND_PARAMS,				// The concatenation of the different parameters of the method will by used to locate the object in the cache
	INVALIDATE_AREA,				// In this case the cache won't be accessed. Only the area cache will be invalidate
	/**
	 * Parameter key building has no branch for this value, so it yields no keys.
	 */
	CUSTOM_STRATEGY
}
