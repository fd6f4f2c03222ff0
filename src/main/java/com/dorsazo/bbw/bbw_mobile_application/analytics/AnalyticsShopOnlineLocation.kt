/*
 * Holds location label strings under a SOURCE-retained annotation that is dropped after
 * compilation; HOW_REWARDS_WORK, OFFERS_DETAILS and REWARDS_DETAILS equal strings defined in other
 * analytics constants.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsShopOnlineLocation {
    companion object {
        const val HOW_REWARDS_WORK: String = "How Rewards Work"
        const val OFFERS_DETAILS: String = "Offers Details"
        const val REWARDS_DETAILS: String = "Rewards Details"
        const val WISH_LIST: String = "Wish List"
        const val PDP: String = "PDP"
    }
}
