/*
 * Bundles a UiState with the current location and a gift-card flag.
 */
package app.listing2

import app.util.UiState

data class State(
    val uiState: UiState,
    val currentLocation: String,
    val isGiftCardPDP: Boolean
)
