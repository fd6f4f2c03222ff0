/*
 * Tracks whether any internet-capable Wi-Fi or cellular network is up and exposes the result
 * through networkState. The constructor registers this object with the ConnectivityManager;
 * onAvailable and onLost then maintain a locked set of live networks and switch the state between
 * Connected and Disconnected. If registration throws, the state becomes Error and the failure is
 * logged through a Logger fetched from the service locator.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.connectivity.Connected
import app.connectivity.Disconnected
import app.connectivity.Error
import app.connectivity.LocalStore
import app.connectivity.NetworkState
import app.media2.ChannelState
import app.api.SessionProvider
import app.flow3.update
import locator.ServiceLocator
import app.log.LogEntry
import app.logging.Logger
import app.support.StateFlows
import app.util.ContentHelpers

class NetworkConnectivityMonitor(
    manager: ConnectivityManager
) : ConnectivityManager.NetworkCallback(), LocalStore, SessionProvider {
    val networkState = StateFlows.mutableValue<NetworkState>(Disconnected)
    /**
     * Same object as networkState, not a copy, since only the reference is assigned.
     */
    val networkStateCopy = networkState
    /**
     * Holds each matching network reported available and not yet lost, locked on the set itself so
     * onAvailable and onLost do not interleave.
     */
    private val availableNetworks = mutableSetOf<Network>()

    init {
        // Internet-capable networks over Wi-Fi or cellular
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        try {
            manager.registerNetworkCallback(networkRequest, this)
        } catch (e: Throwable) {
            // Error is set before the logger lookup, so the state shows the failure even if that
            // lookup throws.
            networkState.update { Error }
            val locator = ContentHelpers.getKoin().registry as ServiceLocator
            val logger = locator.rootScope.get(Logger::class, null, null) as Logger
            val entry = LogEntry(
                10,
                "Error requesting network info",
                e,
                null
            )
            logger.log(entry)
        }
    }

    override val sessionConfig: ChannelState get() {
        return ContentHelpers.getKoin()
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        synchronized(availableNetworks) { availableNetworks.add(network) }
        // Writes only on a change: with Wi-Fi already up, a cellular onAvailable grows the set to
        // two and leaves Connected untouched.
        val current = networkStateCopy.value
        if (current != Connected) {
            networkState.update { Connected }
        }
    }

    /**
     * A lost matching network sets Disconnected only when no other matching network is still up.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        // Removal and emptiness check share one lock; with Wi-Fi and cellular up, losing Wi-Fi
        // leaves cellular, so anyLeft is true.
        val anyLeft = synchronized(availableNetworks) {
            availableNetworks.remove(network)
            availableNetworks.isNotEmpty()
        }
        if (anyLeft) return
        val current = networkStateCopy.value
        if (current != Disconnected) {
            networkState.update { Disconnected }
        }
    }
}
