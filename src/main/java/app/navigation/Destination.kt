package app.navigation

import app.auth.AuthOrigin
import app.navigation.destination.MenuItem
import app.util.EventDeserializer

/** Where a path, a link or a shortcut leads in the app: a tab, a page of it, or sign-in first. */
sealed class Destination : EventDeserializer() {
    /** The home tab, showing the content [contentId] when given. */
    data class Home(val contentId: String?) : Destination()

    data object LoveItList : Destination()

    /** The account tab, with the menu item to open for a loyalty member and for a guest. */
    data class Account(val loyaltyMenuItem: MenuItem?, val guestMenuItem: MenuItem?) : Destination()

    data class AuthRequired(val origin: AuthOrigin) : Destination()

    /** The web shop, at [url] when given. */
    data class Shop(val url: String?) : Destination()

    /** The wallet tab, at the wallet item [item] when given, opening its details when [openDetails]. */
    data class Wallet(val item: String?, val openDetails: Boolean) : Destination()

    data object Unsupported : Destination()

    /** The native shop, at [path] when given. */
    data class NativeCommerce(val path: String?) : Destination()

    data class PrivacyPolicy(val url: String) : Destination()
}
