package app.menu

import app.config2.AppConfigRepository
import app.config3.AppConfig
import app.coroutine.BottomNavigation
import app.menuconfig.ChannelType
import app.region.CountryRegionProvider
import auth.Origin
import app.util.EventDeserializer

/**
 * Maps router paths and bottom navigation menu items to destination objects.
 */
internal class MenuDestinationResolver(
    private val menuConfig: BottomNavigation,
    countryRegionProvider: CountryRegionProvider,
    private val navigator: AppConfigRepository
) {
    /** The app's config as it stands (its web links among it). */
    internal val config: AppConfig get() = navigator.configState

    /**
     * Find menu items for target account page from [BottomNavigation]
     * @param channelType is an identifier for determining which page or action belongs to which menu item.
     * @return Menu items for users with loyalty and anonymous users
     */
    internal fun findAccountItems(channelType: menu.ChannelType): Account {
        // Account items are looked up separately for loyalty members and guests, so either side
        // may be null.
        val loyaltyAccountPageMenuItems = menuConfig.nonGuestItems
        val guestAccountPageMenuItems = menuConfig.nonLoyaltyItems
        val loyaltySubMenuItem = loyaltyAccountPageMenuItems.find { it.channelType == channelType }
        val guestSubMenuItem = guestAccountPageMenuItems.find { it.channelType == channelType }
        return Account(loyaltySubMenuItem, guestSubMenuItem)
    }

    /**
     * Resolves path to target destination. The path has to match the path of a menu item, otherwise -> no destination found.
     * @param path from app router
     * @param additionalPath sub-route, content path or url of the destination
     * @return the destination, or null if no menu item matches the path
     */
    internal fun resolveDestination(path: String, additionalPath: String?): EventDeserializer? {
        // Only the "home" and "shop" checks use the slash-free path; later checks compare the raw
        // path.
        val formattedPath = path.removePrefix("/")
        if (formattedPath.startsWith("home")) {
            return Home(null)
        }

        // Prefix match, so any path beginning with "shop", such as "shopping", also lands here.
        if (formattedPath.startsWith("shop")) {
            val shopPath = if (formattedPath == "shop") "" else formattedPath.removePrefix("shop/")
            // "/shop/sale" gives "/sale"; "/shop" or "/shop/" gives a null path.
            return ShopNativeCommerce(contentModulePath = shopPath.takeUnless { it.isBlank() }?.let { "/$shopPath" })
        }

        // Exact match on the unstripped path, so "/sign-in" does not reach this branch.
        if(path == "sign-in") {
            // Determine the sign-in origin based on additionalPath
            val from = getSignInOriginFromPath(additionalPath)
            return SignIn(from)
        }
        // Only top items with a navigable channel type match; None and Other items fall through to
        // null.
        val menuItem =
            menuConfig.topItems.firstOrNull {
                it.path == path && when (it.channelType) {
                    ChannelType.Home,
                    ChannelType.Native,
                    ChannelType.Account,
                    ChannelType.Shop,
                    ChannelType.Bag -> true
                    ChannelType.None,
                    ChannelType.Other -> false
                }
            }
        //If user in app navigates to menu item which is not present in bottom nav menu
        val destination = when (menuItem?.channelType) {
            ChannelType.Home -> Home(additionalPath)
            // Unreachable for now, since Other items are filtered out above; the same holds for
            // None.
            ChannelType.Other -> Shop(additionalPath)
            ChannelType.None -> NoDestination
            ChannelType.Native -> {
                // The native deeplink (a shortcut of the menu) is found by its path and passed
                // on; null if nothing matches.
                val deepLinkUrl = menuConfig.shortcuts.firstOrNull {
                    it.path == additionalPath
                }?.path
                NativeCommerce(url = deepLinkUrl)
            }
            ChannelType.Account -> {
                val loyaltyMembersNoGuest = menuConfig.nonGuestItems
                val loyaltyMembersGuest = menuConfig.nonLoyaltyItems
                // additionalPath is compared with the sub-item route here, not with channel type
                // as in findAccountItems.
                val loyaltySubMenuItem =
                    loyaltyMembersNoGuest.firstOrNull { it.route == additionalPath }
                val guestSubMenuItem =
                    loyaltyMembersGuest.firstOrNull { it.route == additionalPath }
                Account(loyaltySubMenuItem, guestSubMenuItem)
            }
            ChannelType.Shop -> ShopNativeCommerce(additionalPath)
            ChannelType.Bag -> BagNativeCommerce(additionalPath)
            else -> {
                null
            }
        }
        return destination
    }

    companion object {
        /**
         * Checks run in order and the first substring match wins: "account/wallet" gives WALLET.
         * Null or no match gives WEB.
         */
        fun getSignInOriginFromPath(path: String?): Origin {
            return when {
                path?.contains("wallet") == true -> Origin.WALLET
                path?.contains("account") == true -> Origin.ACCOUNT
                path?.contains("love-it") == true -> Origin.LOVE_IT
                path?.contains("loyalty") == true -> Origin.LOYALTY_PROGRAM
                path?.contains("home") == true -> Origin.HOME
                else -> Origin.WEB
            }
        }
    }
}
