/*
 * Adds an item to the basket through refreshBasket, optionally linking the user's saved store. It
 * then marks the cart item as added or failed, shows snackbars, records tracking and refreshes the
 * loaded page state.
 */
package shop

import app.components.BagInfo
import kotlinx.coroutines.CoroutineScope
import app.store.Left
import app.store.Right
import snackbar.Severity
import support.errorMessage
import support.reduce

internal class SelectStoreAction(
    val useSavedStore: Boolean,
    val presenter: ProductListComponent,
    val request: BagInfo,
    val storeId: String,
    val fallbackMessage: String,
    val successMessage: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var linkedGroupId: String? = null

        // With useSavedStore the saved store id is linked as is, even when it is null or empty.
        if (useSavedStore) {
            linkedGroupId = presenter.getCart().getUserStoreSelection()?.storeId
        } else {
            val selection = presenter.getCart().getUserStoreSelection()
            if (selection != null) {
                val id = selection.storeId
                // The saved store is only linked for items that can be picked up but not shipped
                if (id != null && id.length > 0 && request.availableForPickUp && !request.availableForShipping) {
                    linkedGroupId = id
                }
            }
        }

        val either = presenter.getBasketClient().refreshBasket(storeId, linkedGroupId)
        // A failure removes the cart item, then records it as FAILED with no id and zero
        // quantities. The error message shown falls back to fallbackMessage.
        if (either is Left) {
            val error = either.value
            presenter.removeCartItem(storeId)
            presenter.updateCartItem(storeId, null, 0, 0, CartItemStatus.FAILED)
            val reason = errorMessage(error, fallbackMessage)
            presenter.showSnackBar(Severity.ERROR, reason)
        }

        // A Left ends here, so the final page update below runs only for a Right, including one
        // holding a null basket.
        if (either !is Right) {
            return
        }
        val basket = either.value
        if (basket != null) {
            val items = basket.items
            // A returned basket with no line whose sku equals storeId counts as a failure: the
            // item is removed and fallbackMessage is shown.
            val added = items.firstOrNull { it.sku == storeId }
            if (added != null) {
                presenter.updateCartItem(storeId, added.id, added.quantity(), added.maxQuantity(), CartItemStatus.ADDED)
                // showAddedToBag gets the line from the client's current basket, matched by line
                // id. It receives null when that basket lacks the line.
                val current = presenter.getBasketClient().basket.value
                val match = current?.items?.firstOrNull { it.id == added.id }
                presenter.showAddedToBag(match)
                presenter.showSnackBar(Severity.SUCCESS, successMessage)
                presenter.eventTracker.recordAddToCart(items, basket.basketId)
            } else {
                presenter.removeCartItem(storeId)
                presenter.showSnackBar(Severity.ERROR, fallbackMessage)
            }
        }

        // A loaded page is reduced with ProductListPageUpdate on every Right outcome, whether or
        // not the item was found.
        val page = presenter.state.value.page
        if (page is LoadedProductList) {
            presenter.state.reduce(ProductListPageUpdate(page, 2))
        }
    }
}
