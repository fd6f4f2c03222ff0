package app.menu

/** The tabs of the bottom navigation. */
enum class NavigationTabType { HOME, SHOP, SHOP_NATIVE_COMMERCE, WALLET, LOVE_IT_LIST, ACCOUNT }
