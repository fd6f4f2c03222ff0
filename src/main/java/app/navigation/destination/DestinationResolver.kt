package app.navigation.destination

import app.menu.NavigationTabType
import app.navigation.Destination

/**
 * Resolves a path (and its sub-path, query or content id) to a [Destination]: a path of the
 * bottom navigation's [menuConfig] leads to that tab, its sub-path to the page or item of it.
 */
class DestinationResolver(private val menu: () -> MenuConfig) {
    constructor(menuConfig: MenuConfig) : this({ menuConfig })

    /** The bottom navigation's menu as it stands now. */
    val menuConfig: MenuConfig get() = menu()

    fun resolve(path: String, query: String?): Destination? {
        val subPath = query?.takeIf { it.isNotBlank() }
        val tab = menuConfig.tabs.firstOrNull { it.path.trim('/') == path.trim('/') } ?: return null
        return when (tab.type) {
            NavigationTabType.HOME -> Destination.Home(subPath)
            NavigationTabType.SHOP -> Destination.Shop(subPath)
            NavigationTabType.SHOP_NATIVE_COMMERCE -> Destination.NativeCommerce(subPath)
            NavigationTabType.LOVE_IT_LIST -> Destination.LoveItList
            NavigationTabType.WALLET -> Destination.Wallet(
                menuConfig.walletItems.firstOrNull { it.id == subPath }?.id,
                subPath != null,
            )
            NavigationTabType.ACCOUNT -> Destination.Account(
                menuConfig.loyaltyMenuItems().firstOrNull { it.id == subPath },
                menuConfig.guestMenuItems().firstOrNull { it.id == subPath },
            )
        }
    }
}
