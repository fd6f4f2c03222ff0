package app.root

/** Store-locator entry for the given [screenType]. */
data class StoreLocatorRoot(val screenType: String) : ActionMarker
