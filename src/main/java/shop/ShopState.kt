package shop

import app.util.UiState

/**
 * Screen flags for the shop view; addedInCart maps one string key to another and is never null,
 * only possibly empty.
 */
data class ShopState(
    val uiState: UiState,
    val shouldShowSearchBar: Boolean,
    val isReloading: Boolean,
    val isListView: Boolean,
    val isAuthenticated: Boolean,
    val isLoading: Boolean,
    val addedInCart: Map<String, String>,
    val isStorePickUpEnabled: Boolean,
    val isSocialProofingEnabled: Boolean,
)
