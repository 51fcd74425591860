package com.ralberex.android.cache.policy;

/**
 * Represents the type of cache policy to use on a model. This is used to describe the type of storage. Some storage uses
 * network. Some might not use network at all.
 */
public enum CacheTypePolicy {
    /**
     * Database local storage.
     */
    DATABASE,
    /**
     * File based local storage.
     */
    FILE,
    /**
     * Using the serialization through Java serialization to store and retrieve model in a File.
     */
    SERIALIZATION,
    /**
     * Use in memory caching and storage.
     */
    MEMORY,
    /**
     * Shared preferences is a key-value pair for persisting cache data.
     */
    SHARED_PREFERENCES
}
