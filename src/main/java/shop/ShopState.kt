package shop

import app.model2.CartItem
import app.util.UiState

/**
 * Screen flags for the shop view; addedInCart maps a product id to its bag item (as the home's cart
 * lambdas set it) and is never null, only possibly empty.
 */
data class ShopState(
    val uiState: UiState,
    val shouldShowSearchBar: Boolean,
    val isReloading: Boolean,
    val isListView: Boolean,
    val isAuthenticated: Boolean,
    val isLoading: Boolean,
    val addedInCart: Map<String, CartItem?>,
    val isStorePickUpEnabled: Boolean,
    val isSocialProofingEnabled: Boolean,
    // the retry button on a failed list (StateTransformer's kind 26 shows it)
    val showReloadButton: Boolean = false,
)
