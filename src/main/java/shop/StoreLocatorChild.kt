package shop

/** The store locator stack's screens. */
sealed class StoreLocatorChild {
    class StoreList(val component: StoreListComponent) : StoreLocatorChild()
}
