/*
 * Adds a product to the basket and reports the outcome to the shop root state. The function reads
 * the user's selected store, asks the checkout repository to load the basket for the product, then
 * either marks the added item as failed or copies the basket line's name and quantities into it.
 * On success it refreshes cart status on a loaded page, shows a success snackbar, sends an
 * add-to-cart event on the tracker's dispatcher and records a recommendation click. Every failure
 * path shows an error snackbar and returns before any tracking happens.
 */
package shop

import api.model.ApiError
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.constructor.RendavoEventTracker
import app.session3.AuthSessionStore
import app.snackbar.SnackBarType as SnackbarStatus
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.store.UserSelectedStoreDetail
import app.support.MixedUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.get

internal suspend fun CoroutineScope.pageLoadCoroutine(
    root: ShopRootState,
    useSelectedStore: Boolean,
    skipSelectedStore: Boolean,
    productId: String,
    errorMessage: String,
    successMessage: String,
): Unit {
    val store: AuthSessionStore = root.get()
    val storeSelection: UserSelectedStoreDetail? = store.userStoreSelection
    // The selected store id is only sent when it is enabled, not skipped and not empty
    val storeIdJson2: String? = if (useSelectedStore && !skipSelectedStore) {
        storeSelection?.storeId?.takeIf { it.isNotEmpty() }
    } else {
        null
    }
    val checkoutRepository: CheckoutRepository = root.checkoutRepository
    val result: ApiResult<Basket?> = checkoutRepository.loadBasket(
        productId = productId,
        storeIdJson = storeIdJson2,
    )
    val basket: Basket? = when (result) {
        is Right -> result.value
        is Left -> {
            // A failed result's value is cast to ApiError, so MixedUtils can build the message
            // with errorMessage as the fallback text.
            val apiError: ApiError = result.value as ApiError
            // The item is removed and then re-added with FAILED status, zero quantities and no
            // name, so the UI can still show the failure.
            root.removeAddedItem(productId)
            root.updateAddedItem(productId, null, 0, 0, CartItemStatus.FAILED)
            root.showMessage(
                SnackbarStatus.ERROR,
                MixedUtils.errorMessage(apiError, errorMessage),
            )
            return
        }
    }
    // A successful call with no basket ends here with no message and no status change.
    val response: Basket = basket ?: return
    // Only the first basket line whose productId matches is used; if none matches, the item is
    // removed without a FAILED entry.
    val basketItem: BasketItem? = response.basketItems.firstOrNull { it.productId == productId }
    if (basketItem == null) {
        root.removeAddedItem(productId)
        root.showMessage(
            SnackbarStatus.ERROR,
            errorMessage,
        )
        return
    }
    root.updateAddedItem(
        productId,
        basketItem.itemName,
        basketItem.lineQuantity,
        basketItem.totalQuantity,
        CartItemStatus.ADDED,
    )
    (root.state.value.uiState as? InitialLoadSucceeded)?.let { root.syncCartStatus(root, it.page) }
    root.showMessage(SnackbarStatus.SUCCESS, successMessage)
    val rendavoManager: RendavoEventTracker = root.rendavoTracker.value
    val dispatcher: CoroutineDispatcher = rendavoManager.coroutineLauncher

    // Tracking runs on the tracker's own dispatcher and this coroutine waits for it before the
    // recommendation click is recorded.
    withContext(dispatcher) {
        rendavoManager.trackAddToCart(response.basketItems, response.currency)
    }
    root.trackRecommendationClick(productId)
    return
}
