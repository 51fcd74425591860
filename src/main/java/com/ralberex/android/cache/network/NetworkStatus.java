package com.ralberex.android.cache.network;

/**
 * Represents the network status.
 */
public interface NetworkStatus {

    /**
     * Gets the network state.
     *
     * @return the state of the network.
     */
    NetworkState getNetworkState();
}
