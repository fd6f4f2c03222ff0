package app.support

/**
 * What the store locator shows (`storelocator2.StoreLocatorState.uiState`): the store list's state, or the failure
 * of a search around the map's area (`shop.ReducerLambda`'s last case).
 */
interface StoreUiState {
    companion object {
        /** A search under way, the state a store locator opens on. */
        val LOADING: StoreUiState get() = shop.StoreLocatorUiState.LOADING
    }
}
