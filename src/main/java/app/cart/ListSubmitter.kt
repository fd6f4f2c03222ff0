/*
 * Adds a list of items to the basket named by query, scoped to the user's selected store. The page
 * state is first passed through CheckoutEventHandler, then addItems runs. A Right refreshes the
 * owner and reports true. A Left goes to owner.handleError and reports false.
 */
package app.cart

import api.model.ApiError
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils
import app.basket.model.Basket
import app.ui.compose2.StatusMessageCallback
import app.ui.root.HttpStatusException

class ListSubmitter(
    private val owner: DeliveryOptionsComponent,
    private val items: List<*>,
    private val query: String?,
    private val onResult: StatusMessageCallback,
) {
    suspend operator fun invoke() {
        TextLayoutUtils.updateState(owner.pageState, CheckoutEventHandler(owner, 5))
        val repo = owner.getPaymentService()
        // Calling toString on a null query gives the text "null", so a null query is sent on as
        // that string.
        val basketId = query.toString()
        val store = owner.getProfileState().userStoreSelection
        // With no selected store, or a store with no id, an empty string is sent as the store
        // code.
        val storeCode = store?.storeId ?: ""
        val result = (repo as CheckoutRepository).addItems(items, basketId, storeCode)
        if (result is Right<*>) {
            val basket = result.value as Basket
            owner.refresh()
            onResult(true)
        } else if (result is Left) {
            owner.handleError(result.value as ApiError)
            onResult(false)
        } else {
            throw HttpStatusException(20)
        }
    }

}
