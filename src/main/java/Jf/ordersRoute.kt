package Jf

import I8.EntryPoint
import app.menu.MenuItemType
import app.navigation.Destination
import app.navigation.destination.MenuConfig
import app.session.state.SessionState

/** The account's orders item, for a member or for a guest, as the orders shortcut opens it. */
fun ordersRoute(menu: MenuConfig, user: SessionState, entryPoint: EntryPoint): Destination {
    val items = if (user is SessionState.Loyalty) menu.loyaltyMenuItems() else menu.guestMenuItems()
    val orders = items.firstOrNull { it.type == MenuItemType.Orders || it.id == menu.ordersItem }
    return Destination.Account(orders, orders)
}
