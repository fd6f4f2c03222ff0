/*
 * Adds the product cmsFetchConfig to the basket and reflects the result in the home's per-product
 * state, snackbar and tracking. run passes the user's selected store to loadBasket only under the
 * preview and error flags. A successful load whose basket holds the product marks it ADDED with
 * the line's quantities, shows the success message, tracks the change and fetches the product
 * code. A basket without the product, or a failed load, clears the product state and shows an
 * error message.
 */
package app.home.state

import api.model.ApiError
import app.checkout4.CheckoutRepository
import app.session3.AuthSessionStore
import app.snackbar.SnackBarType as SnackbarType
import app.store.Left
import app.store.Right
import app.store.UserSelectedStoreDetail
import app.support.MixedUtils
import org.koin.core.component.get
import shop.CartItemState as ShopStatus

class RewardsSelectionLoader(
    private val myViewModel: HomeComponent,
    private val isPreviewOpen: Boolean,
    private val errorResponse: Boolean,
    private val cmsFetchConfig: String,
    private val notSelectedOfferError: String,
    private val reviewSubmitErrorMessage: String,
) {
    suspend fun run() {
        val own: AuthSessionStore = myViewModel.get<AuthSessionStore>()
        val own2: UserSelectedStoreDetail? = own.userStoreSelection
        val own3: String? = own2?.storeId
        // The store id is sent only if it is non-empty, isPreviewOpen is true and errorResponse is
        // false. Otherwise loadBasket gets null.
        val obj: String? = if (own2 != null && own3 != null && own3.length > 0 && isPreviewOpen && !errorResponse) own3 else null
        val offers1: CheckoutRepository = myViewModel.cartRepository

        when (val result = offers1.loadBasket(cmsFetchConfig, obj)) {
            is Right -> {
                // A success carrying a null basket ends run with no state change, message or
                // tracking.
                val basket = result.value ?: return
                val items = basket.basketItems
                // The line is matched by product id, so the first line for that product wins.
                val addedItem = items.firstOrNull { it.productId == cmsFetchConfig }
                if (addedItem == null) {
                    myViewModel.removeProductState(cmsFetchConfig)
                    myViewModel.showSnackBar(SnackbarType.ERROR, notSelectedOfferError)
                    return
                }
                // As the storytelling page's add stores it: the line's quantity, and the most it can hold.
                val itemCount = addedItem.totalQuantity
                val quantity = addedItem.lineQuantity
                myViewModel.putProductState(cmsFetchConfig, addedItem.itemId, quantity, itemCount, ShopStatus.ADDED)
                myViewModel.showSnackBar(SnackbarType.SUCCESS, reviewSubmitErrorMessage)
                // The tracked line is looked up by item id in the repository's current basket, not
                // in the returned one. If it is not found, null is tracked.
                val currentItem = myViewModel.cartRepository.basket.value
                    ?.basketItems
                    ?.firstOrNull { it.itemId == addedItem.itemId }
                myViewModel.trackCartChange(0, 1, false, currentItem)
                myViewModel.fetchProductCode(cmsFetchConfig)
            }

            is Left -> {
                val error = result.value as ApiError
                myViewModel.removeProductState(cmsFetchConfig)
                // After removal, a FAILED entry with an empty item id and zero counts is stored.
                // The product therefore shows a failure rather than no state at all.
                myViewModel.putProductState(cmsFetchConfig, "", 0, 0, ShopStatus.FAILED)
                myViewModel.showSnackBar(SnackbarType.ERROR, MixedUtils.errorMessage(error, notSelectedOfferError))
            }
        }
    }
}
