package app.navigation

import app.menu.NavigationTabType
import app.menuconfig.ChannelType

/** A tab of the bottom navigation: its title, which tab it is, and its content path. */
data class MenuEntry(val title: String, val type: NavigationTabType, val path: String) {
    /** [type], under the kind the menu's destination resolver tells tabs apart by (the wallet and love-it list: other). */
    val channelType: ChannelType
        get() = when (type) {
            NavigationTabType.HOME -> ChannelType.Home
            NavigationTabType.SHOP -> ChannelType.Shop
            NavigationTabType.SHOP_NATIVE_COMMERCE -> ChannelType.Native
            NavigationTabType.ACCOUNT -> ChannelType.Account
            NavigationTabType.WALLET, NavigationTabType.LOVE_IT_LIST -> ChannelType.Other
        }
}
