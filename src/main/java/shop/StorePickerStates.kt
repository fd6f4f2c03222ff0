package shop

import app.shop.StoreLocatorEmpty
import app.shop.StoreLocatorLoading

// The store picker's search states and order under the names its zip code search (LoadListCoroutine) gives them:
// the store list's loading and empty states and its nearest-first order (StoreListComponent's).
typealias GridItemPlacer = StoreLocatorLoading
typealias EmptyResult = StoreLocatorEmpty
typealias StoreOrderComparator = StoreComparator
