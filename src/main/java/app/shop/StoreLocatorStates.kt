package app.shop

import shop.StoreLocatorUiState

/** A store search is under way. */
object StoreLocatorLoading : StoreLocatorUiState()

/** The last search found no store. */
object StoreLocatorEmpty : StoreLocatorUiState()
