package app.support

/** The store locator's state under the name `storelocator2.StoreLocatorState` gives it: the store list's state. */
typealias StoreUiState = shop.StoreLocatorUiState
