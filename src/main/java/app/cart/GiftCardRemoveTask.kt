/*
 * Removes a gift card through the repository's assignBasketCustomer with the card id and name. A
 * Right sets a loading result and, when the page is an InternalLinkPageAdapter2 holding a basket,
 * copies in the repository's current basket. A Left stores the ApiError in resultState. Unlike the
 * add task, no callback reports the outcome, and a result of any other type throws.
 */
package app.cart

import api.model.ApiError
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import app.ui.root.HttpStatusException

class GiftCardRemoveTask(
    private val owner: DeliveryOptionsComponent,
    private val cardId: String,
    private val cardName: String,
) {
    suspend operator fun invoke() {
        val repo = owner.getPaymentService()
        val result = (repo as CheckoutRepository).assignBasketCustomer(cardId, cardName)
        if (result is Right) {
            owner.resultState.value = LoadingState()
            val pageState = owner.pageState
            val pageVal = pageState.value
            val gciCheck = pageVal
            if (gciCheck is InternalLinkPageAdapter2) {
                val basket = gciCheck.basket
                if (basket != null) {
                    val repo2 = owner.getPaymentService() as CheckoutRepository
                    val newBasket = repo2.basketFlow.value
                    pageState.value = gciCheck.copy(basket = newBasket)
                }
            }
        } else if (result is Left) {
            val apiError = result.value as ApiError
            owner.resultState.value = ErrorResult(apiError)
        } else {
            throw HttpStatusException(20)
        }
    }
}
