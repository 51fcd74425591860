package com.ralberex.android.cache.network;

/**
 * This is a static representation of the network state. This is a common
 * representation of the network regardless of what implementation is used.
 */
public enum NetworkState {
    /**
     * The network is online and available.
     */
    ONLINE,
    /**
     * The network is offline and not available.
     */
    OFFLINE
}
