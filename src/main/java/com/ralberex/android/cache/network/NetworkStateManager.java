package com.ralberex.android.cache.network;

/**
 * Represents if the network is online or offline.
 */
public class NetworkStateManager {
    private static NetworkStateManager instance = new NetworkStateManager();
    private NetworkStatus networkStatus;

    public static NetworkStateManager getInstance() {
        return NetworkStateManager.instance;
    }

    /**
     * Invoke {@link #getInstance()} for the Singleton Pattern.
     */
    private NetworkStateManager() {
    }

    private NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * @return true if the network is online (available).
     */
    public boolean networkIsOnline() {
        return getNetworkStatus().getNetworkState().equals(NetworkState.ONLINE);
    }

    /**
     * @return true if the network is offline. Else, the opposite of it.
     */
    public boolean networkIsOffline() {
        return !networkIsOnline();
    }
}
