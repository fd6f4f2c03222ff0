/*
 * Declares the calls a dashboard host offers so other screens can open product details, modal web
 * views, native, video and browser links, switch bottom-navigation tabs, and drive the onboarding,
 * rewards and wallet indicators. The two observable queries, isDashboardResumed and
 * getCurrentNavItem, return nullable LiveData, so callers must handle a host that offers no
 * stream.
 */
package com.dorsazo.bbw.bbw_mobile_application.dashboard.contract

import android.view.View

import androidx.lifecycle.LiveData

import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem

interface DashboardActivityContract {

    fun showProductDetails(productItem: ProductItem?)

    fun showModalWebviewLink(link: LBAModuleLink, moduleItem: LBAModuleItem)

    /**
     * Overload for a raw URL and page title, where the module item may be null, unlike the
     * link-based form above.
     */
    fun showModalWebviewLink(url: String, pageTitle: String, moduleItem: LBAModuleItem?)

    fun resolveCTALink(link: LBAModuleLink, moduleItem: LBAModuleItem?, carouselPosition: String?, contentPosition: String?, ctaText: String?)

    fun resolveNativeLink(fullUrl: String?)

    fun showNativeLink(link: String)

    fun showNativeLink(link: LBAModuleLink)

    fun showVideoLink(link: LBAModuleLink)

    fun showNativeBrowserLink(link: LBAModuleLink?)

    /**
     * Unlike resolveCTALink, every argument here is nullable, including the link itself, and the
     * last one is a redemption affiliation rather than CTA text.
     */
    fun resolveCTALinkFromOffer(
        link: LBAModuleLink?,
        moduleItem: LBAModuleItem?,
        carouselPosition: String?,
        contentPosition: String?,
        redemptionAffiliation: String?
    )

    fun handleDeepLink(pageType: String?, deepLinkData: String?)

    fun displayBottomNavigationMenu(items: List<LBAMenuItem>, colors: Array<String>?)

    fun displayInAppReviewDialog()

    fun showOnboardingForRewardsCard(pos: Int)

    fun setWalletNotification(pos: Int, show: Boolean)

    fun setToMaxBrightness(isMax: Boolean)

    fun hideLoadingState()

    fun navigateToTab(tabType: LBAMenuItem.NavMenuItemType)

    /**
     * Same as the one-argument form, but also passes deep-link data that may be null.
     */
    fun navigateToTab(tabType: LBAMenuItem.NavMenuItemType, deepLinkData: String?)

    fun isDashboardResumed(): LiveData<Boolean>?

    fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>?

    fun enableAirplaneMode()

    fun dismissOnboarding()

    fun updateCheckForOnBoardingDone(isOnBoardingDone: Boolean)

    fun showPdpError(isOnline: Boolean)

    fun closeRewardsNotification()

    fun showRewardsExpiring(synchronizeAtSafeHour: Boolean, expiringRewardsCount: Int)

    fun checkForOnboardingInfo(view: View)

    fun updateOnboardingTooltipPosition()
}
