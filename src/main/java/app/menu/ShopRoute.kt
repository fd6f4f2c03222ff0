package app.menu

import app.navigation.Destination

/** The web shop at [url], as the shop shortcut opens it. */
typealias ShopRoute = Destination.Shop
