package app.menu

import menu.MenuItem2
import app.util.EventDeserializer

/**
 * Represents 'Account' page, which is separate for anonymous users and users
 * @param loyaltySubMenuItem menu item which when selected goes to account page for users with accounts
 * @param guestSubMenuItem menu item which when selected goes to account page for anonymous users
 */
internal data class Account(
    val loyaltySubMenuItem: MenuItem2?,
    val guestSubMenuItem: MenuItem2?
) : EventDeserializer()
