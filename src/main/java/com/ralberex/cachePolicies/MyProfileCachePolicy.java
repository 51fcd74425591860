/*
 * Cache policy for the profile data. Source and target resources start as CACHE, the cache type is
 * MEMORY and the scope is SESSION. Only source and target can be changed, because cache type and
 * scope have getters only. MyProfileCacheable installs this policy in its constructor.
 */
package com.ralberex.cachePolicies;

import com.ralberex.android.cache.policy.CachePolicy;
import com.ralberex.android.cache.policy.CacheTypePolicy;
import com.ralberex.android.cache.policy.ResourcePolicy;
import com.ralberex.android.cache.policy.ScopePolicy;

public class MyProfileCachePolicy implements CachePolicy 
{
	private ResourcePolicy sourcePolicy = ResourcePolicy.CACHE;
	private ResourcePolicy targetPolicy = ResourcePolicy.CACHE;
	/**
	 * MemoryCache registers itself with PersistenceManager under this same MEMORY type.
	 */
	private CacheTypePolicy cacheTypePolicy = CacheTypePolicy.MEMORY;
	private ScopePolicy scopePolicy = ScopePolicy.SESSION;
	
	@Override
	public ResourcePolicy getSourcePolicy() 
	{
		return sourcePolicy;
	}

	@Override
	public ResourcePolicy getTargetPolicy() 
	{
		return targetPolicy;
	}

	@Override
	public CacheTypePolicy getCacheTypePolicy() 
	{
		return cacheTypePolicy;
	}

	@Override
	public ScopePolicy getScopePolicy() 
	{
		return scopePolicy;
	}

	@Override
	public void setSourcePolicy(ResourcePolicy resourcePolicy) 
	{
		this.sourcePolicy = resourcePolicy;	
	}

	@Override
	public void setTargetPolicy(ResourcePolicy resourcePolicy) 
	{
		this.targetPolicy = resourcePolicy;
	}
}
