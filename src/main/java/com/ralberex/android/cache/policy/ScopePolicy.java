package com.ralberex.android.cache.policy;

/**
 * Represents the scope of a respective policy.
 */
public enum ScopePolicy {
    /**
     * The current screen or class that is handling the domain class. This
     * means, if the activity is destroyed, the data is no longer in the
     * session.
     */
    SESSION,
    /**
     * The length of time the View or screen is loaded on the stack.
     */
    VIEW,
    /**
     * The length of time the device already has stored. Means until the
     * storage is cleared or there is no longer space. How much indefinite is,
     * can be configured. This means data is timed out by seconds, days, years? Etc.
     */
    INDEFINITE,
    /**
     * Controls the frequency of how often we request data from the server.
     */
    EXPIRES,
    /**
     * This should be the default policy so it is always up to date. The frequency does not matter.
     * In order to save to target or access latest copy from the server, this is a requirement to be
     * consistent.
     */
    SYNCHRONIZE
}
