/*
 * Passes each product id to the cart's onProductSelected with a null second argument, for any mode
 * value.
 */
package app.basket.ui

import app.bag.CartComponent

internal class ProductIdCallback(
    private val viewModel: CartComponent,
    private val mode: Int
) : Function1<String, Unit> {
    override fun invoke(productId: String) {
        when (mode) {
            0 -> viewModel.onProductSelected(productId, null)
            else -> viewModel.onProductSelected(productId, null)
        }
    }
}
