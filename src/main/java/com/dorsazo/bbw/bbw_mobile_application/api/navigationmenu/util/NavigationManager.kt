/*
 * Fetches the navigation menu and compares it with the last stored copy. When it differs, it saves
 * the new copy and pushes it to registered listeners. A fetch starts at getNavigationData, and the
 * result runs through onMenuResponse. That method reads the old copy from the memory cache, or
 * from the disk cache on a miss. It then writes both caches and calls notifyListeners. The
 * disposables and listeners are shared state that destroy empties.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util

import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.NavigationService
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import io.reactivex.disposables.CompositeDisposable

class NavigationManager internal constructor(private val diskCache: LBDDiskCacheContract, private val cache: LBDCacheContract, private val navigationService: NavigationService) : NavigationManagerContract {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each listener is keyed by itself, so the map holds each listener only once. The value is its
     * class name.
     */
    private val listeners: HashMap<NavigationManagerListener, String> = hashMapOf()

    private fun onMenuResponse(response: LBANavigationMenuResponse) {
        // The memory cache is checked first, so the disk read only happens when memory holds
        // nothing.
        var oldNavigationResponse: LBANavigationMenuResponse? = cache.get("navigation_menu.json") as LBANavigationMenuResponse?

        if (oldNavigationResponse == null) {
            oldNavigationResponse = diskCache.get(
                    LBANavigationMenuResponse::class.java,
                    "navigation_menu.json",
                    "navigation_menu.json"
            )
        }

        val newNavData: List<LBAMenuItem>? = response.data
        val oldNavData: List<LBAMenuItem>? = oldNavigationResponse?.data

        // The compare, the save and the notify all need both an old and a new list. So when no
        // copy is stored yet, nothing is written and no listener hears of the fetch.
        if (newNavData != null && oldNavData != null) {

            val navigationStatus = AppUtils.getMenuLoadStatus(
                    newNavData,
                    oldNavData)

            // It saves and notifies when the load status is anything but NO_CHANGE, or when the
            // second flag is true.
            if (navigationStatus.first != AppUtils.NavigationLoadStatus.NO_CHANGE || navigationStatus.second) {

                // Update cache with new navigation response data
                cache.set("navigation_menu.json", response)
                // Both caches are written before listeners run, so a listener that reads the cache
                // sees the new menu.
                diskCache.set("navigation_menu.json", response)

                this.notifyListeners(newNavData, navigationStatus)
            }
        }
    }

    /**
     * Fetch errors are dropped. The caches stay as they were and no listener is called.
     */
    private fun ignoreError(e: Throwable) {}

    private fun notifyListeners(newNavigationData: List<LBAMenuItem>, navigationLoadStatus: Pair<AppUtils.NavigationLoadStatus, Boolean>) {

        listeners.entries.forEach { listener ->

            val value: String? = listener.value

            // addListener always stores a class name here, so every registered listener gets the
            // data.
            value?.let {
                listener.key.deliverNavigationData(newNavigationData, navigationLoadStatus)
            }
        }
    }

    override fun addListener(navigationListener: NavigationManagerListener) {

        // Adding the same listener again does nothing, so it is never notified twice.
        if (listeners.containsKey(navigationListener)) {
            return
        }
        listeners[navigationListener] = navigationListener.javaClass.name
    }

    override fun destroy() {
        listeners.clear()
        // clear disposes any fetch still in flight, but the manager can still take new
        // subscriptions afterwards.
        disposables.clear()
    }

    override fun getNavigationData() {

        // The subscription is kept in disposables so that destroy can cancel a fetch still
        // running.
        disposables.add(
                navigationService.getNavigationMenu(true)
                        .subscribe(
                                this::onMenuResponse,
                                this::ignoreError
                        )
        )
    }

    override fun removeListener(navigationListener: NavigationManagerListener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(navigationListener)
    }

    interface NavigationManagerListener {

        fun deliverNavigationData(newNavigationData: List<LBAMenuItem>, navigationLoadStatus: Pair<AppUtils.NavigationLoadStatus, Boolean>)
    }
}
