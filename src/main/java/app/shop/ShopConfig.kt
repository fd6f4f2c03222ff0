package app.shop

/** The tabs of the shop root's stack. */
sealed class ShopConfig {
    data object Home : ShopConfig()
    data object Web : ShopConfig()
    data object NativeCommerce : ShopConfig()
    data object Wallet : ShopConfig()
    data object LoveItList : ShopConfig()
    data object Account : ShopConfig()
    data object Bag : ShopConfig()
}
