/*
 * Callbacks a wallet child can make through the WalletFragmentContract handed to it by
 * setParentListener: offers and rewards seen-state with changed counts, a timed notification
 * check, an API error flag, brand or default background, sub-menu navigation and onboarding.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem

interface WalletFragmentContract {
    fun markOffersSeen()
    fun toggleOffersNotification(isOffersDataChanged: Boolean, offersChangedCount: Int)
    fun markRewardsSeen()
    fun toggleRewardsNotification(isRewardsDataChanged: Boolean, rewardsChangedCount: Int)
    fun startNotificationCheck(timeInMillis: Long)
    fun setApiErrorNotification(setErrorNotification: Boolean)
    fun showBrandBackgroundImage(bbwImageConfig: BBWImageConfig?)
    fun showDefaultBackground()
    fun displayWalletNavigation(subMenus: List<LBASubMenuItem>?)
    fun showOnboardingForWallet()
    fun dismissOnboarding()
}
