/*
 * Adds a product to a basket through CartComponent.addItem and attaches an AddToCartCallback that
 * reports the outcome. Mode 0 builds the callback with mode 0, and any other mode builds it with
 * mode 1.
 */
package app.basket.ui

import app.bag.CartComponent
import app.basket.model.Basket
import app.basket.model.BasketItem
import runtime.ObservableValue

class ProductItemCallback(
    val viewModel: CartComponent,
    val productIds: Basket,
    val item: BasketItem,
    val errorMessage: String,
    val messageState: ObservableValue,
    val toastState: ObservableValue,
    val mode: Int
) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        when (mode) {
            0 -> {
                val callback = AddToCartCallback(viewModel, item, errorMessage, messageState, toastState, 0)
                // The invoked item goes to the callback, while the basket id and item id come from
                // the productIds and item properties.
                viewModel.addItem(basketId = productIds.basketId, itemId = this.item.itemId, callback = callback)
            }
            else -> {
                val callback = AddToCartCallback(viewModel, item, errorMessage, messageState, toastState, 1)
                viewModel.addItem(basketId = productIds.basketId, itemId = this.item.itemId, callback = callback)
            }
        }
    }
}
