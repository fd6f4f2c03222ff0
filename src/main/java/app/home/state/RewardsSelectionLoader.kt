package app.home.state

import app.snackbar.SnackbarType
import app.store.UserSelectedStoreDetail
import app.shop.ShopStatus

class RewardsSelectionLoader(
    private val myViewModel: HomeComponent,
    private val isPreviewOpen: Boolean,
    private val errorResponse: Boolean,
    private val cmsFetchConfig: String,
    private val notSelectedOfferError: String,
    private val reviewSubmitErrorMessage: String,
) {
    /**
     * Adds the product to the bag, passing a store id only when one is selected, the preview is
     * open and no error is flagged.
     */
    suspend fun run() {
        val own: AuthSessionStore = myViewModel.storeSelectionStore.value
        val own2: UserSelectedStoreDetail? = own.getUserStoreSelection()
        val own3: String? = own2?.storeId
        val obj: String? = if (own2 != null && own3 != null && own3.length > 0 && isPreviewOpen && !errorResponse) own3 else null
        val offers1: CheckoutRepository = myViewModel.checkoutRepository() as CheckoutRepository

        when (val result = offers1.fetchBasket(cmsFetchConfig, obj)) {
            is ApiSuccess -> {
                // A success with no data ends silently, with no snackbar.
                val basket = result.data ?: return
                val items = basket.basketItems
                val addedItem = items.firstOrNull { it.productId == cmsFetchConfig }
                // A success whose basket lacks the product counts as a failure to the user.
                if (addedItem == null) {
                    myViewModel.clearPendingProduct(cmsFetchConfig)
                    myViewModel.showSnackbar(SnackbarType.ERROR, notSelectedOfferError)
                    return
                }
                val itemCount = addedItem.itemCount()
                val quantity = addedItem.quantity()
                myViewModel.updateProductStatus(cmsFetchConfig, addedItem.itemId, quantity, itemCount, ShopStatus.ADDED)
                myViewModel.showSnackbar(SnackbarType.SUCCESS, reviewSubmitErrorMessage)
                // The item is read again from the repository's current state, which may differ
                // from the response list and can be null.
                val currentItem = (myViewModel.checkoutRepository() as CheckoutRepository).uiState.value
                    ?.basketItems
                    ?.firstOrNull { it.itemId == addedItem.itemId }
                myViewModel.refreshBasketCount(0, 1, false, currentItem)
                (myViewModel.basketCache.value as BasketCacheRepository).syncBasket(items, basket.basketId)
                myViewModel.completeAddToBag(cmsFetchConfig)
            }

            is ApiFailure -> {
                val error = result.error
                myViewModel.clearPendingProduct(cmsFetchConfig)
                // A failed add resets the status with an empty item id and zero counts.
                myViewModel.updateProductStatus(cmsFetchConfig, "", 0, 0, ShopStatus.FAILED)
                myViewModel.showSnackbar(SnackbarType.ERROR, errorMessageOrDefault(error, notSelectedOfferError))
            }
        }
    }
}
