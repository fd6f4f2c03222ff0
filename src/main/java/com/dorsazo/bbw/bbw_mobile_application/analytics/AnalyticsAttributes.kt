/*
 * Holds the string keys and event names that analytics code puts into an AnalyticsAttributeSet,
 * grouped by screen or flow. The annotation is kept only in source and has no members, so it
 * serves as a namespace for compile-time constants that are inlined at each use. The string value,
 * not the constant name, is what ends up as the map key.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsAttributes {
    companion object {
        const val NAV_TITLE = "Nav Title"
        const val NAV_TAB = "Nav Tab"
        const val TAB = "Tab"
        const val ENTRY_POINT = "Entry Point"
        const val REFERRAL = "Referral"
        const val INFO_ICON_SELECTED = "Info Icon Selected"

        const val LOG_IN_COMPLETED = "Log In Completed"
        const val USER_FLOW = "User Flow"
        const val SUCCESSFUL = "Successful"
        const val LOG_IN_VERSION = "Log In version"
        const val PLATFORM = "Platform"


        /**
         * The fb_-prefixed values follow the Facebook app-events naming for registration events
         * and their method parameter, so they are not free-form labels.
         */
        const val LOG_IN_COMPLETED_FB = "Login"
        const val EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method"
        const val EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration"

        const val COMPLETE_PROFILE = "Complete Profile"
        const val PROFILE_CREATED = "Profile Created"
        const val DESCRIPTION = "Description"
        const val EMAIL = "Email"
        const val PROFILE_BIRTHDAY = "Birthday"
        const val PROFILE_ZIPCODE = "Zipcode"

        const val MEMBER_PROGRAM_STATUS = "Member Program Status"
        const val CHANNEL_OF_ENROLLMENT = "Channel of Enrollment"
        const val COMPLETE_PROFILE_FB = "complete profile"
        const val CREATE_ACCOUNT_FB = "create account"

        const val PROFILE_COMPLETED = "Profile Completed"

        const val ZIP_CODE_QUALIFIED = "Zip code qualified"
        const val POINT_EXPIRY_DATE = "Point Expiry Date"

        const val PERMISSION_FOR_CAMERA = "Permissions for Camera"
        const val CAMERA_ENABLED = "Camera enabled"

        const val REWARDS_AVAILABLE = "Rewards Available"
        const val REWARDS_CAP = "Rewards Cap"
        const val NUMBER_OF_REWARDS = "Number of Rewards"

        const val CTA_SELECTION = "CTA selection"
        const val CTA_SELECTED = "CTA Selected"

        const val MODULE_CTA_SELECTED = "Module CTA Selected"
        const val MODULE_CTA_LINK_TYPE = "Module CTA Link Type"
        const val MODULE_CTA_DESTINATION = "Module CTA Destination"

        const val STATUS = "Status"
        /**
         * Unlike their neighbours, these two values have no spaces or capitals. Keep the exact
         * spelling when editing, since any change alters the stored key.
         */
        const val POINTS_EARNED = "pointsearned"
        const val EXPIRY = "Expiry"
        const val POINTS_REMAINING = "pointsremaining"


        const val NUMBER_OF_TOGGLES = "Number of toggles per session"
        const val SECTIONS_EXPANDED = "Sections expanded per session"
        /**
         * EXPANSIONS maps to the key Section, so searches by value will not find it under a name
         * containing expansion.
         */
        const val EXPANSIONS = "Section"
        const val SHARE_LOCATION = "Share Location"
        const val REDEMPTION_FILTER = "Redemption Filter"
        const val LOCATION = "Location"
        const val BARCODE = "Barcode"
        /**
         * LOYALTY_STATUS has the same value as STATUS. Adding both to one AnalyticsAttributeSet
         * writes a single HashMap entry, and the later add overwrites the earlier value.
         */
        const val LOYALTY_STATUS = "Status"
        const val OFFER_TYPE = "Offer Type"
        const val OFFER_DETAILS = "Details"
        const val OFFER_TYPES = "Offer Types"

        /**
         * The space and question mark are part of the key text.
         */
        const val IS_REWARD = "Is Reward ?"
        const val REWARD_TITLE = "Title"
        const val REWARD_ONLINE_EXPIRATION_DATE = "Online Expiration Date"
        const val REWARD_STORE_EXPIRATION_DATE = "Store expiration Date"
        const val REWARD_MODULE_NAME = "Reward Module Names"
        const val REWARD_TYPE = "Reward Type"
        const val REWARD_EARNED_DATE = "Earned Date"

        const val FIELD = "Field"

        const val PERIMETER_CHALLENGE = "Challenge"

        const val MODULE_NAME = "Module Name"
        const val API_CALL_SUCCESS = "API Call Successful"
        const val CHANNEL = "Channel"

        const val PRODUCT_NAME = "Product Name"
        const val PRODUCT_ID = "Product ID"
        const val AUTHENTICATION_SUCCESSFUL = "Authentication successful"
        const val MODULE_TYPE = "Module Type"
        const val MODULE_POSITION = "Module Position"
        const val TOTAL_MODULES_DISPLAYED = "Total Modules Displayed"
        const val TOTAL_TILE_MODULES_DISPLAYED = "Total Tile Modules Displayed"

        const val BIOMETRICS_OPTED_IN = "Biometrics Opted-In"
        const val TOUCH_ID_OPTED_IN = "Touch ID Opted-In"
        const val TOUCH_ID_USED = "Touch ID Used"
        const val DEEP_LINK = "Deep Link"
        const val BALANCE = "Balance"
        /**
         * GIFT_CARD_TYPE uses the bare key Type rather than a gift-card-specific one like
         * REWARD_TYPE, so it must not share a set with another attribute of that value.
         */
        const val GIFT_CARD_TYPE ="Type"
        const val NO_OF_GIFT_CARDS = "Number of GC"
        /**
         * The value's wording, including enables, is the key itself and must stay as written.
         */
        const val PUSHED_NOTIFICATION_ENABLES = "Pushed notifications enables"
        const val NO_OF_ITEMS = "Number of items"
    }
}
