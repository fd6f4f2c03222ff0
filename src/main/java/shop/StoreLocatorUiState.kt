package shop

import app.shop.StoreLocatorLoading

/** What the store list shows: its stores ([StoreLocatorSuccess]), a search under way, or no store found. */
abstract class StoreLocatorUiState : app.support.StoreUiState {
    companion object {
        /** A search under way, the state a store locator opens on (`StoreUiState.LOADING`). */
        val LOADING: StoreLocatorUiState get() = StoreLocatorLoading
    }
}
