/*
 * Holds the caching settings read from one method's annotations: the strategy, which argument
 * positions form the key and their prefixes, the time to live, the invalidation area and the name
 * of an indexed key generator. A null field means the setting is absent, and hasStrategy and
 * needsIndexedCache test for that.
 */
package com.ralberex.common.cache.aop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MethodMetaInfo implements Serializable{

	private CacheParamStrategy cacheParamStrategy = null;
	private Integer[] cacheParameterIndex = null;
	private Integer ttl = null;
	private String methodArea = null;
	private String indexedCacheKeyName = null;
	
	/**
	 * Maps a parameter position to its prefix. MethodMetaInfoFactory adds an entry only for
	 * non-empty prefixes, so containsPrefix is false for an empty one.
	 */
	private Map<Integer,String> prefix = new HashMap<Integer, String>();
	
	public void addPrefix(Integer paramIndex, String prefix) {
		this.prefix.put(paramIndex, prefix);
	}
	
	public boolean containsPrefix(Integer paramIndex){
		return prefix.containsKey(paramIndex);
	}
	
	public String getPrefix(Integer paramIndex){
		return prefix.get(paramIndex);
	}
	
	public String getMethodArea() {
		return methodArea;
	}

	public void setMethodArea(String methodArea) {
		this.methodArea = methodArea;
	}

	public Integer getTtl() {
		return ttl;
	}

	public void setTtl(Integer ttl) {
		this.ttl = ttl;
	}
	
	/**
	 * A null strategy makes CacheKeyBuilder skip the strategy branch. MethodMetaInfoFactory leaves
	 * it null both when a method has no CacheMethodConfig and when reading the metadata fails.
	 */
	public boolean hasStrategy() {
		return cacheParamStrategy != null;
	}

	public boolean isNonCacheableMethod() {
		return CacheParamStrategy.NON_CACHABLE_METHOD == cacheParamStrategy; 
	}
	
	public CacheParamStrategy getCacheParamStrategy() {
		return cacheParamStrategy;
	}

	public void setCacheParamStrategy(CacheParamStrategy cacheParamStrategy) {
		this.cacheParamStrategy = cacheParamStrategy;
	}

	public Integer[] getCacheParameterIndex() {
		return cacheParameterIndex;
	}

	public void setCacheParameterIndex(Integer[] cacheParameterIndex) {
		this.cacheParameterIndex = cacheParameterIndex;
	}

	/**
	 * @return whether an indexed cache key name is configured
	 */
	public boolean needsIndexedCache() {
		return getIndexedCacheKeyName() != null;
	}
	public String getIndexedCacheKeyName() {
		return indexedCacheKeyName;
	}

	public void setIndexedCacheKeyName(String indexedCacheKeyName) {
		this.indexedCacheKeyName = indexedCacheKeyName;
	}
}
