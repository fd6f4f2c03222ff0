/*
 * Submits items to the basket named by query through the repository's addProductItems, after
 * passing the page state through CheckoutEventHandler. A Right refreshes the owner and reports
 * true. A Left goes to owner.handleError and reports false. Any other result throws without
 * invoking the callback.
 */
package app.cart

import api.model.ApiError
import app.basket.model.Basket
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils
import app.ui.compose2.StatusMessageCallback
import app.ui.root.HttpStatusException

class ListSubmitterAlt(
    private val owner: DeliveryOptionsComponent,
    private val items: List<*>,
    private val query: String?,
    private val onResult: StatusMessageCallback,
) {
    suspend operator fun invoke() {
        TextLayoutUtils.updateState(owner.pageState, CheckoutEventHandler(owner, 6))
        val repo = owner.getPaymentService()
        // A null query turns into the text "null" here rather than failing.
        val basketId = query.toString()
        val store = owner.getProfileState().userStoreSelection
        val storeCode = store?.storeId
        val result = (repo as CheckoutRepository).addProductItems(basketId, items)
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
