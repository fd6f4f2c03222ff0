/*
 * Groups analytics value strings into nested annotation classes, one per kind of value, so callers
 * write names such as AnalyticsValues.AnalyticsFlash.FLASH_ON. The outer annotation is
 * SOURCE-retained, while each nested one is RUNTIME-retained and so would be visible through
 * reflection wherever it is applied. The constants themselves are const vals and are copied into
 * each use at compile time.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

/**
 * These group specific Strings used as values for analytics tracking.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsValues {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AnalyticsAppLaunch {
        companion object {
            const val APP_LAUNCH_PUSH: String = "Push"
            const val APP_LAUNCH_IN_APP_SHARE: String = "In-App Share"
            /**
             * Taken from AnalyticsEvent.NONE at compile time, so it holds "None" and follows any
             * change made there.
             */
            const val VALUE_NONE: String = AnalyticsEvent.NONE
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AnalyticsMyCardLocation {
        companion object {
            const val HOME: String = "Home"
            const val REWARDS_TAB: String = "Rewards Tab"
            const val REWARDS_DETAILS: String = "Rewards Details"
            const val OFFERS_TAB: String = "Offers Tab"
            /**
             * The value is the plural "Offers Details", equal to
             * AnalyticsShopOnlineLocation.OFFERS_DETAILS; REWARDS_DETAILS above likewise equals
             * that class's constant.
             */
            const val OFFER_DETAILS: String = "Offers Details"
            const val GIFT_CARD_TAB: String = "Gift Card Tab"
            const val GIFT_CARD_DETAILS: String = "Gift Cards Details"
            const val DEAL_DETAILS: String = "Deal Details"
            const val MY_ACCOUNT: String = "My Account"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AnalyticsHowRewardsWork {
        companion object {
            const val EARNINGS_EXPIRATION_CTA: String = "Earnings Expiration Date CTA"
            const val HOW_REWARDS_WORK_CTA: String = "How Rewards Work CTA"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AnalyticsFlash {
        companion object {
            const val FLASH_ON: String = "On"
            const val FLASH_OFF: String = "Off"
        }
    }
}
