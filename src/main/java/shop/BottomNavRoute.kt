package shop

/**
 * A route that opens a page in the shop tab: ShopRootComponent turns each one into a config.
 */
sealed class BottomNavRoute
