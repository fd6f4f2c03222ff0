/*
 * Reports on the device's active network through the system connectivity service, and returns
 * false whenever the context, the service or an active network is missing.
 */
package com.alvenia.libs.network.util

import android.content.Context
import android.net.ConnectivityManager

class ConnectionManager(private val context: Context?) {

    fun hasWifiConnection(): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = manager?.activeNetworkInfo ?: return false
        return activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }

    fun isDataConnectionAvailable(): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = manager?.activeNetworkInfo ?: return false
        // This is true while the active network is still connecting, not only once it is
        // connected.
        return activeNetwork.isConnectedOrConnecting
    }
}
