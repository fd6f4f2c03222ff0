/*
 * Defines the fixed set of event names the app records for analytics, as compile-time String
 * constants in the companion of an annotation class. The annotation has SOURCE retention, so it is
 * dropped after compilation and serves only as a namespace; callers read values such as
 * AnalyticsEvent.LOG_IN_SUBMITTED directly. Each value is the exact text that gets recorded, so
 * any change in spelling, casing or spacing produces a different event name.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

/**
 * These are String constants to identify all the required events used
 * for analytics tracking across the application.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsEvent {
    /**
     * Every member is a const val, so the compiler copies each literal into the code that uses it;
     * code compiled against an older value keeps the old text until it is rebuilt.
     */
    companion object {
        const val CREATE_ACCOUNT_SELECTED: String = "Create Account Selected"
        const val LOG_IN_SUBMITTED: String = "Log In Submitted"
        const val EMAIL_SUBMITTED: String = "Email Submitted"
        /**
         * The value ends in lower-case "submitted", unlike EMAIL_SUBMITTED and ACCOUNT_SUBMITTED,
         * and string comparison treats the difference in case as a different name.
         */
        const val COMPLETE_PROFILE_SUBMITTED: String =
            "Complete Profile submitted"
        const val ACCOUNT_SUBMITTED: String = "Account Submitted"
        const val PRIVACY_POLICY_LINK: String = "Privacy Policy Link"
        const val T_AND_C_SELECTED: String = "T&Cs selected"
        const val BACK_ON_CREATE_PROFILE: String = "Back Selected on Create Profile"
        const val BACK_ON_COMPLETE_PROFILE: String =
            "Back Selected on Complete Profile"
        const val BANNER_INFO_ICON: String = "Banner Info Icon"
        const val REWARDS_CARD_SELECTED: String = "Rewards Card Selected"
        const val DEEP_LINK_LAUNCH: String = "Deep Link Launch"
        const val PULL_TO_REFRESH: String = "Pull to refresh"
        const val WISHLIST_SELECTED: String = "Wishlist Selected"
        const val WISHLIST_PRODUCT_SELECTED: String = "Wishlist product selected"
        /**
         * The name says unselected, but the recorded text is "Wishlist product removed"; anything
         * matching this event must use that value, not the constant's name.
         */
        const val WISHLIST_PRODUCT_UNSELECTED: String = "Wishlist product removed"
        const val INFO_ICON_SELECTED: String = "Info Icon selected"
        const val WISH_SCAN_SELECTED: String = "Wishlist Scan Selected"
        const val SCAN_PERMISSION_FOR_CAMERA: String = "Camera Permissions for Scan"
        const val WEB_FORWARD: String = "Shop Navigation Forward Arrow Selected"
        const val WEB_BACKWARD: String = "Shop Navigation Back Arrow Selected"
        const val CALL_STORE: String = "Call Store"
        const val STORE_DIRECTIONS: String = "Store Directions"
        const val STORE_SEARCH: String = "Store Search"
        /**
         * One fixed string covers every navigation tab, so the text itself does not say which tab
         * was chosen.
         */
        const val NAV_TAB_SELECTED: String = "Nav Tab Selected"
        const val MORE_MENUS_SELECTED: String = "More Menus Selected"
        const val TRACKER_SELECTED: String = "Tracker Selected"
        const val WEB_SHARE_OPTION: String = "Share Option Selected"

        /**
         * NO_INTERNET_POPUP and NO_INTERNET_POPDOWN below are separate strings, so they are
         * recorded as two distinct event names.
         */
        const val READ_CTA_LINK_ON_PDP: String = "Read CTA link on PDP"
        const val SAVE_SCAN: String = "Save Scan"
        const val NO_INTERNET_POPUP: String = "No Internet pop up"
        const val PRODUCT_NOT_FOUND_CANCEL: String =
            "Product Not found Cancel"
        const val PRODUCT_NOT_FOUND_RETRY: String = "Product Not found Retry"
        const val WEB_RETRY_FAIL: String = "Web retry failure"
        const val NO_INTERNET_POPDOWN: String = "No Internet pop down"
        const val DISAGREE_TERMS_N_CONDITION: String =
            "disagree Terms & Conditions"

        const val REWARDS_CAP: String = "Rewards Cap"
        const val LOCATION_SERVICE_PREFERENCE: String =
            "Location Services Preference"
        /**
         * GEO_PREFERENCE and PUSH_NOTIFICATION_PREFERENCE end in "Set" while
         * LOCATION_SERVICE_PREFERENCE does not, so the two location-related names are different
         * strings.
         */
        const val GEO_PREFERENCE: String = "Geolocation Preference Set"
        const val PUSH_NOTIFICATION_PREFERENCE: String =
            "Push Notification Preference Set"

        /**
         * The recorded text is the singular "Reward Tile Selected", matching REWARD_TAB_SELECTED
         * rather than this constant's plural name.
         */
        const val REWARDS_TILE_SELECTED: String = "Reward Tile Selected"
        const val REWARD_TAB_SELECTED: String = "Reward Tab Selected"
        const val REWARD_COPY_CODE: String = "Reward Copy Code"

        const val ZIP_CODE_SUBMITTED: String = "Zip Code Submitted"

        /**
         * The gift card values shorten the words to "GC", while GIFT_CARD_SHOW_PIN spells out
         * "Gift Card"; filter on the values, not the constant names.
         */
        const val GIFT_CARD_TAB_SELECTED: String = "GC Tab Selected"
        const val REMOVE_GC_SELECTED: String = "Remove GC Selected"
        const val LOAD_GC_SELECTED: String = "Load GC Selected"
        const val OFFERS_TAB_SELECTED: String = "Offers Tab Selected"

        const val OFFER_COPY_CODE: String = "Offer Copy Code"

        const val GIFT_CARD_SHOW_PIN: String = "Gift Card Show PIN"

        const val APP_REFERRED: String = "App Referred"

        /**
         * Rewards and offers share these two names; the slash is part of each value.
         */
        const val REWARD_OFFER_REDEEMED: String = "Reward/Offer Redeemed"
        const val REWARD_OFFER_EARNED: String = "Reward/Offer Earned"

        const val LEARN_MORE_EVENT_SELECTED: String = "Learn More Selected"

        const val GIFT_CARD_TILE_SELECTED: String = "GC Tile Selected"

        const val OFFERS_TILE_SELECTED: String = "Offer Tile Selected"

        const val MODULE_SELECTED: String = "Module Selected"
        const val OFFER_MODULE_SELECTED: String = "Offer Module Selected"
        const val LAYOUT_ICON_SELECTED: String = "Layout Icon Selected"
        const val FLASH_SELECTED: String = "Flash Selected"

        /**
         * Unlike the other values, this one has no spaces.
         */
        const val ORDER_CONFIRMATION_PAGE: String = "OrderConfirmationPage"

        const val CONTACT_US_SELECTED: String = "Contact Us Selected"
        const val FAQS_SELECTED: String = "FAQs Selected"
        const val GET_STARTED_SELECTED: String = "Get Started Selected"
        const val ADD_TO_WALLET_SELECTED: String = "Add to Wallet Selected"
        const val LOAD_ANOTHER_GC_SELECTED: String =
            "Load Another GC Selected"
        const val LOYALTY_STATUS: String = "Loyalty Status"
        /**
         * "Member Program Status" is a different string from MEMBER_PROGRAM_STATUS_SCREEN's
         * "Member Program Status Screen", so the two never match each other.
         */
        const val LOYALTY_MEMBER_STATUS: String = "Member Program Status"
        const val GET_NOTIFIED_SCREEN: String = "Sorry/Get Notified Screen"
        const val JOIN_SCREEN_LOAD: String = "Join Screen Load"
        const val MEMBER_PROGRAM_STATUS_SCREEN: String = "Member Program Status Screen"
        const val PDP_DETAILS_SELECTED: String = "PDP Details Selected"

        const val EMAIL_SNIFFER_SUBMIT: String = "Email Sniffer Submit"
        const val LOGIN_DIFFERENT_EMAIL: String = "Login with Different Email"
        const val PERIMETER_X: String = "Perimeter X"

        const val PDP_SHARE: String = "PDP Share"

        const val PRODUCT_ADDED_TO_LIST_PDP: String = "Product added to list from PDP"

        const val SHOP_ONLINE_SELECTED: String = "Shop Online Selected"
        const val START_SHOPPING_SELECTED: String = "Start Shopping Selected"
        /**
         * Same text as AnalyticsShopOnlineLocation.HOW_REWARDS_WORK; the two constants are equal
         * strings, so the value alone does not tell which set it came from.
         */
        const val HOW_REWARDS_WORK: String = "How Rewards Work"

        const val NEVER_MIND: String = "Never Mind"

        const val NOTIFICATION_ALWAYS_ALLOW: String = "Notification Always Allow"
        /**
         * This value uses the plural "Notifications" while NOTIFICATION_ALWAYS_ALLOW uses the
         * singular; both are recorded exactly as written.
         */
        const val NOTIFICATION_MAYBE_LATER: String = "Notifications Maybe Later"

        const val PDP_PAGINATION_SELECTED: String = "PDP Pagination Selected"
        const val CONTACT_CUSTOMER_CARE: String = "Contact Customer Care"
        const val RESET_PASSWORD: String = "Reset Password"
        const val UPDATE_PASSWORD: String = "Update Password"
        const val LOYALTY_CREATED: String = " Loyalty Account Created"

        /**
         * AnalyticsValues.AnalyticsAppLaunch.VALUE_NONE is defined from this constant, so editing
         * this text changes both.
         */
        const val NONE: String = "None"
    }
}
