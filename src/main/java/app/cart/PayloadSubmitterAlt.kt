/*
 * Submits items to the basket whose id comes from form through the repository's addProductItems,
 * after passing the page state through CheckoutEventHandler. A Right refreshes the owner and
 * reports true to the ScheduleCallback. A Left goes to owner.handleError and reports false. Any
 * other result type throws instead.
 */
package app.cart

import app.basket.model.Basket
import app.checkout4.CheckoutRepository
import app.schedule.ScheduleCallback
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils
import api.model.ApiError
import app.ui.root.HttpStatusException

class PayloadSubmitterAlt(
    private val owner: DeliveryOptionsComponent,
    private val items: ArrayList<*>,
    private val form: Basket,
    private val onResult: ScheduleCallback,
) {
    suspend operator fun invoke() {
        TextLayoutUtils.updateState(owner.pageState, CheckoutEventHandler(owner, 4))
        val repo = owner.getPaymentService()
        val basketId = form.basketId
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
