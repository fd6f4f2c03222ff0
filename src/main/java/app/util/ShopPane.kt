package app.util

/** The shop landing's pane (what it shows below its search bar), under the name NavigationStackMapper imports it by. */
typealias ShopPane = shop.ButtonType
