package storelocator2

/** The store locator root's store list configuration. */
data object StoreList
