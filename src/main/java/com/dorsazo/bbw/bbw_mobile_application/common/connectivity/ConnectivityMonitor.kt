package com.dorsazo.bbw.bbw_mobile_application.common.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * This class is to retrieve connectivity related information.
 */
class ConnectivityMonitor {
    private val context: Context
    private val connectivityManager: ConnectivityManager?
    private val connectivitySubject = PublishSubject.create<ConnectivityEvent>()

    constructor(context: Context) {
        this.context = context
        // Safe cast leaves connectivityManager null if the service is unavailable;
        // isConnectionAvailable then reports false.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Reads the global "mobile_data" setting; a missing value is treated as disabled.
     */
    val isMobileDataEnabled: Boolean
        get() = Settings.Global.getInt(context.contentResolver, "mobile_data", 0) != 0

    /**
     * Get connectivity information with the track the state is changed or not.
     * if needImmediateState is changed to true, this function just emit connectivity
     * state as soon as it subscribed...This is useful when screen need current state
     * and react to it.
     */
    fun listenToConnectivityChange(needImmediateState: Boolean): Observable<ConnectivityEvent> {
        // With needImmediateState, subscribers first get the current state, then later published
        // events; without it, a PublishSubject sends only events published after subscribing.
        return if (needImmediateState) Observable.merge<ConnectivityEvent>(
            Observable.just<ConnectivityEvent>(
                ConnectivityEvent(isConnectionAvailable())
            ), connectivitySubject
        ) else connectivitySubject
    }

    /**
     * Events reach only current subscribers; nothing is replayed to later ones.
     */
    fun publishConnectivityEvent(event: ConnectivityEvent) {
        connectivitySubject.onNext(event)
    }

    /**
         * Check device have an active connection or not
         *
         * @return true if internet connection is available else false
         */
    fun isConnectionAvailable(): Boolean {
            val networkInfo = connectivityManager?.getActiveNetworkInfo()
            // No active network, or a network not yet connected, counts as no connection.
            return networkInfo != null && networkInfo.isConnected()
        }
    val isAirplaneModeOn: Boolean
        /**
         * Method checks whether airplane mode enabled or not.
         */
        get() = Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0

    /**
     * Connectivity event with connectionAvailable status
     */
    class ConnectivityEvent(val isConnectionAvailable: Boolean)
}
