/*
 * Runs the card step before an order is placed: it looks for a credit card instrument without an
 * issue number, submits it through the checkout repository, and then places the order. On a Left
 * result it shows an error snackbar and puts the starting basket back into the UI state instead.
 */
package app.checkout2

import app.basket.model.Basket
import app.basket.model.PaymentMethod
import app.checkout4.CheckoutRepository
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right

/**
 * Lambda wrapper for card selection workflow
 */
class CardSelectionLambda(
    val initialCheckoutState: Basket,
    val viewModelRef: CheckoutComponent,
    val cardOrderId: String,
    val paymentId: String,
    val callback: InitialLoadSucceeded2
) {
    suspend fun invoke() {
        // Only the first match is used; a card counts when its issue number is null, empty or
        // blank.
        val newCard = initialCheckoutState.paymentInstruments.firstOrNull {
            it.paymentMethod == PaymentMethod.CREDIT_CARD && it.paymentCard?.issueNumber.isNullOrBlank()
        }
        if (newCard == null) {
            viewModelRef.placeOrder(paymentId)
            return
        }

        // The basket provider must be a CheckoutRepository, or this cast throws
        // ClassCastException.
        val submitResult = (viewModelRef.getBasketProvider() as CheckoutRepository).submitCreditCardPayment(cardOrderId)
        when (submitResult) {
            is Left -> {
                viewModelRef.componentContext.showSnackBar(SnackBarStateData(success = true, snackBarType = SnackBarType.ERROR, message = paymentId))
                updateState(viewModelRef.uiState) {
                    callback.copy(basket = initialCheckoutState)
                }
            }

            is Right -> viewModelRef.placeOrder(paymentId)
        }
    }
}
