package app.navigation2

/**
 * The root's tab bar, built as app.shop.ShopRootComponent: RootComponent's findActiveShopComponent
 * returns it, and the out ScreenAction reads that result as an AppRootComponent. AppRootComponent.kt,
 * its fuller form, is out (see README); this name goes when it comes in.
 */
typealias AppRootComponent = app.shop.ShopRootComponent
