/*
 * Declares what a dashboard tab fragment accepts: deep-link data with an optional sub-menu type,
 * back-key presses, and activity re-entry results.
 */
package com.dorsazo.bbw.bbw_mobile_application.dashboard.contract

import android.content.Intent

import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem

interface DashboardFragment{
    fun setDeepLinkData(deeplinkData: String, subNavItemType: LBASubMenuItem.SubMenuItemType? = null)

    fun onBackKeyPress(): Boolean

    fun activityReEnter(resultCode: Int, data: Intent)
}
