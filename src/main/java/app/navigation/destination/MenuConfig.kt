package app.navigation.destination

import app.menu.MenuItemType
import app.menu.NavigationTabType

/** An item of the account menu or of the wallet. */
data class MenuItem(val id: String, val type: MenuItemType)

/** A tab of the bottom navigation and the path that opens it. */
data class NavigationTab(val type: NavigationTabType, val path: String)

/** The bottom navigation's tabs, the wallet's items and the account menu for members and for guests. */
data class MenuConfig(
    val tabs: List<NavigationTab>,
    val walletItems: List<MenuItem>,
    val accountItems: List<MenuItem>,
) {
    /** Every account item is offered to members. */
    fun loyaltyMenuItems(): List<MenuItem> = accountItems

    /** Guests are offered the account items that need no membership. */
    fun guestMenuItems(): List<MenuItem> = accountItems.filter { it.type != MenuItemType.Loyalty }
}
