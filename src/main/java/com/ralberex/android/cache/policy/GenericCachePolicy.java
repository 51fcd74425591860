/*
 * Mutable holder for a CachePolicy, with four fields read and written through plain accessors.
 * There are no defaults or checks, so each getter returns null until its setter has been called.
 */
package com.ralberex.android.cache.policy;

/**
 * Represent a generic cache policy that can be used to store data.
 */
public class GenericCachePolicy implements CachePolicy {
    private ResourcePolicy sourcePolicy;
    private ResourcePolicy targetPolicy;
    private CacheTypePolicy cacheTypePolicy;
    private ScopePolicy scopePolicy;

    @Override
    public ResourcePolicy getSourcePolicy() {
        return sourcePolicy;
    }

    @Override
    public void setSourcePolicy(ResourcePolicy policy) {
        sourcePolicy = policy;
    }

    @Override
    public ResourcePolicy getTargetPolicy() {
        return targetPolicy;
    }

    @Override
    public void setTargetPolicy(ResourcePolicy policy) {
        targetPolicy = policy;
    }

    @Override
    public CacheTypePolicy getCacheTypePolicy() {
        return cacheTypePolicy;
    }

    /**
     * This setter is not part of CachePolicy, so code holding only the interface cannot change the
     * cache type.
     */
    public void setCacheTypePolicy(CacheTypePolicy policy) {
        cacheTypePolicy = policy;
    }

    @Override
    public ScopePolicy getScopePolicy() {
        return scopePolicy;
    }

    /**
     * Like setCacheTypePolicy, this is reachable only through this class.
     */
    public void setScopePolicy(ScopePolicy policy) {
        scopePolicy = policy;
    }
}
