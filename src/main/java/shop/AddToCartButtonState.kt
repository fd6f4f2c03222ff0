/*
 * Holds one observable ButtonState flow for each string key in the cart map.
 */
package shop

import buttons.ButtonState
import kotlinx.coroutines.flow.StateFlow

data class AddToCartButtonState(val addedInCart: Map<String, StateFlow<ButtonState>>)
