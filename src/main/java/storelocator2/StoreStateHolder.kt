package storelocator2

/** The store details' callbacks (the store selection's and the store list's), which its back action runs. */
typealias StoreStateHolder = () -> Unit
