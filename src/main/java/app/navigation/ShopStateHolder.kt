package app.navigation

/** The shop's state that a store locator opened from the shop is handed; the root hands none. */
interface ShopStateHolder
