/*
 * Adds items to the basket whose id comes from form, scoped to the user's selected store, through
 * the repository's addItems. The page state is first passed through CheckoutEventHandler. A Right
 * refreshes the owner and reports true. A Left goes to owner.handleError and reports false.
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

class PayloadSubmitter(
    private val owner: DeliveryOptionsComponent,
    private val items: ArrayList<*>,
    private val form: Basket,
    private val onResult: StatusMessageCallback,
) {
    suspend operator fun invoke() {
        TextLayoutUtils.updateState(owner.pageState, CheckoutEventHandler(owner, 3))
        val repo = owner.getPaymentService()
        val basketId = form.basketId
        val store = owner.getProfileState().userStoreSelection
        // With no selected store, or one with no id, the empty string is passed as the store code.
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
