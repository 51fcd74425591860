package com.ralberex.android.cache.policy;

/**
 * Represents the store/cache policies for a specific domain class.
 */
public interface CachePolicy {

    /**
     * Gets the source policy to be used on reads.
     *
     * @return source policy
     */
    ResourcePolicy getSourcePolicy();

    /**
     * Sets the source policy to be used.
     *
     * @param policy the new policy to set
     */
    void setSourcePolicy(ResourcePolicy policy);

    /**
     * Gets the target policy to be used on writes.
     *
     * @return target policy
     */
    ResourcePolicy getTargetPolicy();

    /**
     * Sets the target policy to be used.
     *
     * @param policy the new policy to set
     */
    void setTargetPolicy(ResourcePolicy policy);

    /**
     * Gets the type of cache to be used.
     *
     * @return cache type
     */
    CacheTypePolicy getCacheTypePolicy();

    /**
     * Gets the scope of the cache. For example session, etc.
     *
     * @return scope policy
     */
    ScopePolicy getScopePolicy();
}
