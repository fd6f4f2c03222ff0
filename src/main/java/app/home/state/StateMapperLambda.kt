/*
 * Swaps a state's addedInCart map for the captured items, with kind choosing the type: 0 and 3 are
 * the add-to-cart button, 1 the shop cart, 2 ShopState and any other kind ListingState. A
 * mismatched input throws ClassCastException.
 */
package app.home.state

import app.model2.CartItem
import listing.ListingState
import shop.ShopCartState
import shop.ShopState

private class StateMapperLambda(
    private val kind: Int,
    private val items: HashMap<String, CartItem>
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                it as AddToCartButtonState
                AddToCartButtonState(addedInCart = items)
            }
            1 -> {
                it as ShopCartState
                ShopCartState(addedInCart = items)
            }
            // ShopState and ListingState are copied, so their other fields stay; the other kinds
            // build a new state that holds only the map.
            2 -> (it as ShopState).copy(addedInCart = items)
            3 -> {
                it as AddToCartButtonState
                AddToCartButtonState(addedInCart = items)
            }
            else -> (it as ListingState).copy(addedInCart = items)
        }
    }
}
