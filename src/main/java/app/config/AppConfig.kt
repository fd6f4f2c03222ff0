package app.config

import app.featureflag.FeatureFlags

/**
 * The app's settings that the root and the shop read: whether guests may sign in from the guest
 * sheet, whether the shop is the native one, and the web shop's base URL.
 */
class AppConfig(private val featureFlags: FeatureFlags, private val shopUrl: String, private val guestSignIn: Boolean) {
    fun isGuestSignInEnabled(): Boolean = guestSignIn

    fun isNativeCommerceEnabled(): Boolean = featureFlags.isNativeCommerceEnabled()

    fun baseUrl(): String = shopUrl
}
