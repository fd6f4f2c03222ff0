/*
 * Sends a quantity change for one basket line and reacts to the result. The line's current
 * quantity is read from the cached basket before the update is sent through the checkout
 * repository. On success, the cart flow gets case 0, and the line is either tracked, recorded as a
 * favourite and announced, or treated as removed. On failure, the cart flow gets case 1 and an
 * error snackbar is built from the API error.
 */
package app.rendavo

import api.model.ApiError
import app.snackbar.SnackBarType as SnackbarType
import app.store.Left
import app.store.Right
import app.support.ItemSnapshot
import app.support.MixedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import shop.CartItemState as LandingSuccess

internal class ItemSyncTask(
    private val manager: StorytellingLandingComponent,
    private val sectionId: Int,
    private val itemId: String,
    private val placementName: String,
    private val callback: ItemSnapshot,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val tag: String,
    private val succeeded: Boolean,
    private val messageId: String,
    private val extraKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cachedItem = manager.getCartState().basketFlow.value
            ?.basketItems?.firstOrNull { basketItem -> basketItem.itemId == itemId }
        // Read before the update so that tracking can report the old quantity. A missing basket or
        // missing line counts as 0.
        val cachedQuantity = manager.getCartState().basketFlow.value
            ?.basketItems?.firstOrNull { basketItem -> basketItem.itemId == itemId }
            ?.quantity ?: 0
        val checkoutRepository = manager.getCartState()
        // The line's new quantity (0 takes it out) goes to the shopper's basket.
        val result = checkoutRepository.updateItemQuantity(itemId, this.sectionId)
        when (result) {
            is Right -> {
                val basket = result.value
                manager.cartFlowCopy.update(CartStateUpdate(callback, 0))
                // A null or empty basket means the line is gone, so the else branch below handles
                // it as a removal.
                if (!basket?.basketItems.isNullOrEmpty()) {
                    val type = basket?.basketItems?.firstOrNull { it.itemId == this.itemId }

                    if (type != null) {
                        val quantity = type.lineQuantity
                        val totalQuantity = type.totalQuantity
                        // The line is still present, so it is recorded with ADDED state using the
                        // quantities from the response basket.
                        manager.addFavourite(
                            type.productId,
                            type.itemId,
                            quantity,
                            totalQuantity,
                            LandingSuccess.ADDED
                        )

                        val lineQuantity = type.lineQuantity
                        // Looked up in the cart state's basket flow, not in the response basket.
                        val updatedItem = manager.getCartState().basketFlow.value
                            ?.basketItems
                            ?.firstOrNull { it.itemId == type.itemId }
                        // Tracks the move from the pre-update quantity to the new line quantity,
                        // for example from 1 to 3.
                        manager.trackCartChange(
                            cachedQuantity, lineQuantity, true, updatedItem,
                            rowIndex, columnIndex, tag
                        )
                        // The succeeded flag alone picks a SUCCESS or REMOVED snackbar; both use
                        // the same message id.
                        if (this.succeeded) {
                            this.manager.showMessage(
                                SnackbarType.SUCCESS,
                                this.messageId
                            )
                        } else {
                            this.manager.showMessage(
                                SnackbarType.REMOVED,
                                this.messageId
                            )
                        }
                    } else {
                        // The basket is non-empty but lacks this line. The change is tracked as a
                        // drop to 0 using the pre-update item, and the entry under extraKey is
                        // removed.
                        this.manager.trackCartChange(
                            cachedQuantity,
                            0, true, cachedItem, this.rowIndex, this.columnIndex, this.tag
                        )
                        this.manager.removeItem(this.extraKey)
                        this.manager.showMessage(
                            SnackbarType.REMOVED,
                            this.messageId
                        )
                    }
                } else {
                    // Same handling as when the line is missing, here for an empty basket.
                    this.manager.trackCartChange(
                        cachedQuantity,
                        0, true, cachedItem, this.rowIndex, this.columnIndex, this.tag
                    )
                    this.manager.removeItem(this.extraKey)
                    this.manager.showMessage(
                        SnackbarType.REMOVED,
                        this.messageId
                    )
                }
            }
            is Left -> {
                val error = result.value
                manager.cartFlowCopy.update(CartStateUpdate(callback, 1))
                this.manager.showMessage(
                    SnackbarType.ERROR,
                    MixedUtils.errorMessage(error as ApiError, this.placementName)
                )
            }
        }
    }
}
