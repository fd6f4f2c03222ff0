/*
 * Adds or overwrites one entry, requiredItemsIds to requiredItem, in a state's addedInCart map and
 * returns a new state. Kind 1 is the shop cart, 2 is ShopState, and every other kind is the
 * add-to-cart button. The input must match the kind or the cast throws.
 */
package app.home.state

import app.model2.CartItem
import shop.ShopCartState
import shop.ShopState

private class StateUpdateLambda(
    private val kind: Int,
    private val requiredItemsIds: String,
    private val requiredItem: CartItem
) : (Any) -> Any {
    override fun invoke(currentState: Any): Any {
        return when (kind) {
            // Map plus returns a new map, so the input's map is left unchanged. With {"a"→x},
            // adding ("a"→y) gives {"a"→y}, replacing the entry rather than adding a second one.
            0 -> AddToCartButtonState(
                addedInCart = (currentState as AddToCartButtonState).addedInCart + (requiredItemsIds to requiredItem)
            )

            1 -> ShopCartState(
                addedInCart = (currentState as ShopCartState).addedInCart + (requiredItemsIds to requiredItem)
            )

            2 -> (currentState as ShopState).copy(
                addedInCart = currentState.addedInCart + (requiredItemsIds to requiredItem)
            )

            else -> AddToCartButtonState(
                addedInCart = (currentState as AddToCartButtonState).addedInCart + (requiredItemsIds to requiredItem)
            )
        }
    }
}
