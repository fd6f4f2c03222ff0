package app.navigation2

/** The shop root's tab bar configurations, one for each tab (saved under TabBarConfigCompanion's names). */
sealed interface TabBarLink {
    data object Account : TabBarLink
    data object BagNativeCommerce : TabBarLink
    data object Home : TabBarLink
    data object HomeNativeCommerce : TabBarLink
    data object LoveList : TabBarLink
    data object Shop : TabBarLink
    data object ShopNativeCommerce : TabBarLink
    data object Wallet : TabBarLink
}
