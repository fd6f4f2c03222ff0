/*
 * Declares the navigation menu fetch, with or without a token, where forceRefresh decides whether
 * an earlier cached result may be reused.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu

import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse

import io.reactivex.Single

interface NavigationService {
    fun getNavigationMenu(token: String, forceRefresh: Boolean): Single<LBANavigationMenuResponse>
    fun getNavigationMenu(forceRefresh: Boolean): Single<LBANavigationMenuResponse>
}
