/*
 * Holds the app's analytics screen names as compile-time string constants in the companion of an
 * annotation class. Because the annotation keeps only SOURCE retention, it leaves nothing in the
 * compiled classes. What callers actually use are the constants, which the Kotlin compiler inlines
 * at each use site. Each value is a plain label, so editing one changes the text sent wherever
 * that constant is used, and a value must stay non-empty because trackScreen skips empty names.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention discards the annotation after compilation, so reflection cannot read it at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ScreenTag {

    /**
     * Every entry is a const val String, and such values are copied into callers at compile time.
     * Code compiled against an old value keeps that value until it is rebuilt.
     */
    companion object {
        // Login and Splash Screens
        const val SPLASH_SCREEN = "Splash/Loading Screen"
        const val LOGIN_NEW_SCREEN = "Log In (new)"
        const val LOGIN_RETURN_SCREEN = "Log In (returning)"
        const val LOGIN_REAUTH_SCREEN = "Log In (re-authenticated)"
        const val LOGIN_DW_ACCOUNT_SCREEN = "Log In (already have DW account)"
        const val COMPLETE_PROFILE_SCREEN = "Complete Profile"
        const val NO_CONNECTION_FORGOT_PASSWORD_SCREEN = "Limited Connectivity (password reset)"
        const val NO_CONNECTION_LOGIN_SCREEN = "Limited Connectivity (log in)"
        const val FORGOT_PASSWORD_SCREEN = "Forgot Password"
        const val FORGOT_PASSWORD_SUCCESS_SCREEN = "Forgot Password Success"
        const val CREATE_PROFILE_SCREEN = "Create Profile"
        const val CREATE_ACCOUNT_SCREEN = "Create Account"
        const val ONBOARD_NOTIFICATION_SCREEN = "Turn on Notifications"
        const val ONBOARD_GEOLOCATION_SCREEN = "Turn on Geolocation"

        // Lock Account Screen
        const val ACCOUNT_LOCK_SCREEN = "Account Lock Screen"
        const val TERM_N_CONDITIONS_SCREEN = "Terms & Conditions"
        const val PRIVACY_SCREEN = "Privacy & Legal"
        const val VIDEO_MODAL_SCREEN = "Video Modal"

        // Store Locator
        const val STORE_LOCATOR_SCREEN = "Store Locator"

        // Landing Screens
        const val REWARDS_LANDING_SCREEN = "Rewards Landing"
        const val WEB_MODAL_SCREEN = "Full Web Modal"
        const val SCAN_SCREEN = "Scan"
        /**
         * Related screens such as this and SCAN_SCREEN still use distinct strings, so each one is
         * a separate name.
         */
        const val SAVE_SCAN_SCREEN = "Save Scan (no connection)"
        const val OFFERS_LANDING_SCREEN = "Offers Landing"
        const val WISHLIST_LANDING_NO_ITEM_SCREEN = "List Landing (no items in list)"
        const val WISHLIST_LANDING_WITH_ITEM_SCREEN = "List Landing (items in list)"
        const val MORE_LANDING_SCREEN = "More Landing"
        const val MY_ACCOUNT_SCREEN = "Account"
        const val GC_LANDING_SCREEN = "Gift Card Landing"
        const val BENEFITS_SCREEN = "Benefits Showcase"
        const val HOW_REWARD_WORK_SCREEN = "How Rewards Work"

        const val BETA_EMAIL_CAPTURE_SCREEN = "Email Capture (not in Beta Area)"
        const val BETA_THANKYOU_SCREEN = "Email Capture Thank You"
        const val MOSAIC_MODAL_SCREEN = "Mosaic Modal"
        const val DEAL_DETAIL_SCREEN = "Deal Details"
        const val OFFER_DETAIL_SCREEN = "Offer Details"
        const val REWARD_DETAIL_SCREEN = "Reward Detail"
        const val GC_DETAIL_SCREEN = "Gift Card Details"

        const val LOAD_GC_SCREEN = "Load a Gift Card"
        const val CUSTOMER_CARE_SCREEN = "Customer Care"

        // Scan and Product Screens
        const val SCAN_ERROR_SCREEN = "Oops (product doesn't exist)"

        const val PRODUCT_DETAIL_SCREEN = "Product Details Page"

        // Password Update
        const val PASSWORD_UPDATE = "Password Update"
        const val RESET_PASSWORD_SUCCESS = "Reset password success"

        const val LOGIN_RECOGNIZED = "Login Recognizedfromcreate"

        const val LOGIN_SCREEN = "Login Screen"

        /**
         * This value differs in wording and case from LOGIN_RETURN_SCREEN, so the two cannot stand
         * in for one another wherever names are compared as exact strings.
         */
        const val LOGIN_RETURNING = "login returning"
    }
}
