package app.home.state

import app.model2.CartItem

/**
 * UI state for the add-to-cart button.
 */
public data class AddToCartButtonState(
    val addedInCart: Map<String, CartItem?>,
)
