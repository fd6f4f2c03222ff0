package shop

import storelocator.StoreLocatorInfo

/** The store locator stack's screens. */
sealed class StoreLocatorChild {
    class StoreList(val component: StoreListComponent) : StoreLocatorChild()

    /** A store's details, opened from the list ([NcStoreDetails]); back returns to the list. */
    class StoreDetails(val store: StoreLocatorInfo) : StoreLocatorChild()
}
