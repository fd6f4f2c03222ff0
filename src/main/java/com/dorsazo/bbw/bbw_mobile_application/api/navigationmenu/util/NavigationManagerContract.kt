package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util

/**
 * Listeners are only told about a menu that differs from the cached one or that the load status
 * flags for delivery.
 */
interface NavigationManagerContract {

    /**
     * Call to get the latest navigation menu (notifies any registered [NavigationManager].listeners when it changed)
     */
    fun getNavigationData()

    /**
     * Register a [NavigationManager].Listener for any navigation data updates
     */
    fun addListener(navigationListener: NavigationManager.NavigationManagerListener)

    /**
     * Unregister a [NavigationManager].Listener
     */
    fun removeListener(navigationListener: NavigationManager.NavigationManagerListener)

    /**
     * Clears all listeners and pending subscriptions
     */
    fun destroy()
}
