package app.util

import app.menu.NavigationTabType
import app.navigation.MenuEntry
import co.touchlab.kermit.Logger
import logger.LogTags
import menu.ChannelType
import menu.GuestType
import menu.MenuItem2
import menu.MenuItemImage
import menu.NativeCommerceEntry
import menu.WalletType
import navigation.response.NavigationApiModel

fun NavigationApiModel.mapTabItems(): List<MenuEntry> {
    // Null items and unknown tab types are dropped, and a null data list yields an empty list.
    return data?.filterNotNull()?.mapNotNull { apiTabItem ->
        val tabType = when {
            // Type matching ignores case, so "home" and "HOME" both map to HOME.
            apiTabItem.type.equals("Home", ignoreCase = true) -> NavigationTabType.HOME
            apiTabItem.type.equals("Shop", ignoreCase = true) -> NavigationTabType.SHOP
            apiTabItem.type.equals("LoveItList", ignoreCase = true) -> NavigationTabType.LOVE_IT_LIST
            apiTabItem.type.equals("Wallet", ignoreCase = true) -> NavigationTabType.WALLET
            apiTabItem.type.equals("MyAccount", ignoreCase = true) -> NavigationTabType.ACCOUNT
            else -> {
                Logger.w("Encountered unexpected tab type: ${apiTabItem.type}. Skipping this item.", tag = LogTags.tag)
                null
            }
        }
        tabType?.let {
            MenuEntry(
                title = apiTabItem.text ?: "",
                type = it,
                path = apiTabItem.path ?: ""
            )
        }
    } ?: emptyList()
}

fun NavigationApiModel.getMyAccountItems(): List<MenuItem2> {
    // Only the first "MyAccount" section is used; with none, or no subMenu, the result is
    // empty. Item order follows the response.
    return data
        ?.firstOrNull { it?.type == "MyAccount" }
        ?.subMenu
        ?.mapNotNull { dto ->
            dto ?: return@mapNotNull null

            // --- Map ChannelType ---
            val channelType = when (dto.type ?: "") {
                "CustomerService" -> ChannelType.CustomerService
                "MyOrders" -> ChannelType.MyOrders
                "AppSettings" -> ChannelType.AppSettings
                "MyAddresses" -> ChannelType.MyAddresses
                "AOL" -> ChannelType.AOL
                "WEB" -> ChannelType.WEB
                "LoveItList" -> ChannelType.MyLoveItList
                "MyPaymentMethods" -> ChannelType.MyPaymentMethods
                "ProductIngredients" -> ChannelType.ProductIngredients
                "Account" -> ChannelType.Account
                "TouchID" -> ChannelType.TouchID
                "MyPointsHistory" -> ChannelType.MyPointsHistory
                "StoreLocator" -> ChannelType.StoreLocator
                else -> null
            } ?: return@mapNotNull null

            // Missing text, link and path become empty strings so MenuItem2 always gets
            // non-null values.
            val label = dto.text ?: ""
            val link = dto.link ?: ""
            val image = dto.image?.let {
                MenuItemImage(
                    src = it.src ?: "",
                    alt = it.alt ?: ""
                )
            }
            val sectionBreak = dto.sectionBreak ?: false
            val path = dto.path ?: ""

            // --- Map GuestType ---
            val guestType = when (dto.guestOrLoyalty ?: "") {
                "both" -> GuestType.Both
                "guest" -> GuestType.Guest
                "loyalty" -> GuestType.Loyalty
                else -> null
            } ?: return@mapNotNull null

            // Create final MenuItem2 instance
            MenuItem2(
                label = label,
                type = channelType,
                link = link,
                image = image,
                sectionBreak = sectionBreak,
                path = path,
                guestOrLoyaltyStatus = guestType
            )

        }.orEmpty()
}

fun NavigationApiModel.getWalletItems(): List<NativeCommerceEntry> {
    // Only the first "Wallet" section is used; an absent section or subMenu yields an empty
    // list.
    return data
        ?.firstOrNull { it?.type == "Wallet" }
        ?.subMenu
        ?.mapNotNull { s ->

            val type = when (s?.type) {
                "Offers" -> WalletType.OFFERS
                "GiftCards" -> WalletType.GIFT_CARDS
                "Rewards" -> WalletType.REWARDS
                else -> null
            }

            val path = s?.path

            // An entry is kept only with both a known type and a path; an empty path string
            // still passes.
            if (type == null || path == null) return@mapNotNull null
            NativeCommerceEntry(type, path)
        } ?: emptyList()
}
