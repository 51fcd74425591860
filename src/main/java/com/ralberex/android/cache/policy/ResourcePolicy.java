package com.ralberex.android.cache.policy;

/**
 * Represents the policies that are set for data reads operations. Which can be a policy for source or target.
 */
public enum ResourcePolicy {
    /**
     * The policy that is used to read data from the network.
     */
    NETWORK,
    /**
     * The policy that is used to read data from the device persisted storage.
     */
    CACHE
}
