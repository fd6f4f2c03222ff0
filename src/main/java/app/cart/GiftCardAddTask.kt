/*
 * Adds a gift card by calling the repository's resetShipment with code and label2, then mirrors
 * the outcome in the owner's state. A Right sets a loading result, swaps the page's basket for the
 * repository's current one and clears the entry text. A Left records the ApiError. The callback
 * gets the boolean only after either branch finishes.
 */
package app.cart

import api.model.ApiError
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import app.ui.compose2.StatusMessageCallback
import app.ui.root.HttpStatusException
import com.squareup.picasso.r_2

class GiftCardAddTask(
    private val owner: DeliveryOptionsComponent,
    private val code: String,
    private val label2: String,
    private val onResult: StatusMessageCallback,
) {
    suspend operator fun invoke() {
        var success: Boolean
        val repo = owner.getPaymentService()
        val result = (repo as CheckoutRepository).resetShipment(code, label2)
        if (result is Right) {
            // success branch
            success = true
            owner.resultState.value = LoadingState()
            val pageState = owner.pageState
            val pageVal = pageState.value
            // Only an InternalLinkPageAdapter2 page that already holds a basket is updated; any
            // other page value is left as it was.
            if (pageVal is InternalLinkPageAdapter2 && pageVal.basket != null) {
                val repo2 = owner.getPaymentService() as CheckoutRepository
                val newBasket = repo2.basketFlow.value
                pageState.value = pageVal.copy(basket = newBasket)
            }
            val refState = owner.pageRefState
            val ref = refState.value
            ref.text = ""
        } else if (result is Left) {
            val apiError = result.value as ApiError
            r_2.t(apiError, "Failed to add gift card message", null, 10, owner.messageHost.value)
            owner.resultState.value = ErrorResult(apiError)
            success = false
        } else {
            // A result that is neither Right nor Left throws here, so onResult is never called in
            // that case.
            throw HttpStatusException(20)
        }
        onResult.invoke(success)
    }
}
