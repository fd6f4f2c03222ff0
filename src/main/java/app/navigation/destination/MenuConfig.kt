package app.navigation.destination

import app.coroutine.BottomNavigation
import app.menu.MenuItemType
import app.menu.NavigationTabType
import menu.ChannelType
import menu.GuestType
import menu.MenuItem2

/** An item of the account menu or of the wallet. */
data class MenuItem(val id: String, val type: MenuItemType)

/** A tab of the bottom navigation and the path that opens it. */
data class NavigationTab(val type: NavigationTabType, val path: String)

/**
 * The bottom navigation's tabs, the wallet's items and the account menu for members and for guests, with the id of
 * the account's orders item (a members-only one is typed [MenuItemType.Loyalty]).
 */
data class MenuConfig(
    val tabs: List<NavigationTab>,
    val walletItems: List<MenuItem>,
    val accountItems: List<MenuItem>,
    val ordersItem: String? = null,
) {
    /** Every account item is offered to members. */
    fun loyaltyMenuItems(): List<MenuItem> = accountItems

    /** Guests are offered the account items that need no membership. */
    fun guestMenuItems(): List<MenuItem> = accountItems.filter { it.type != MenuItemType.Loyalty }
}

/**
 * The menu of [navigation] as it stands: its tabs with their paths, and the wallet's and the account's items,
 * each known by its path (a deep link's sub-path names it); members-only account items are [MenuItemType.Loyalty].
 */
fun menuConfigOf(navigation: BottomNavigation): MenuConfig = MenuConfig(
    navigation.topItems.map { NavigationTab(it.type, it.path) },
    navigation.shortcuts.map { MenuItem(it.path, MenuItemType.Other) },
    navigation.items.map { it.toMenuItem() },
    navigation.items.firstOrNull { it.channelType == ChannelType.MyOrders }?.path,
)

/** The account menu's item as the root's destinations know it: by its path, members-only ones typed [MenuItemType.Loyalty]. */
fun MenuItem2.toMenuItem(): MenuItem = MenuItem(path, when {
    guestType == GuestType.Loyalty -> MenuItemType.Loyalty
    channelType == ChannelType.MyOrders -> MenuItemType.Orders
    else -> MenuItemType.Other
})
