/*
 * Checks a gift card entry and, when it passes, adds it as a payment instrument on the checkout
 * basket. Each outcome is published to the component's state holders. The recaptcha token is
 * fetched before any local check, so it is requested even for input that then fails.
 */
package app.checkout2

import api.model.ApiError
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils

suspend fun cardValidationCoroutine(
    checkoutModel: CheckoutRootComponent,
    cardNumber: String,
    cvv: String,
    message: String,
) {
    val gcToken = checkoutModel.recaptchaVerifier.validateGiftCard()
    val token = gcToken.token
    // The card number must have 19 characters and the PIN 4.
    val cardValid = cardNumber.length == 19
    val cvvValid = cvv.length == 4
    // An empty token also fails here and is reported the same way as a bad length.
    if (!(cardValid && cvvValid && token.length > 0)) {
        TextLayoutUtils.updateState(checkoutModel.paymentState) { GiftCardInvalidInput }
        TextLayoutUtils.updateState(
            checkoutModel.giftCardFormState,
            FlagUpdateLambda(0, cardValid, cvvValid),
        )
        return
    }

    val result = checkoutModel.checkoutRepository().createPaymentInstrument(
        token,
        cardNumber,
        cvv,
        checkoutModel.basketId,
    )

    if (result is Left) {
        val error = result.value as ApiError
        // The message is kept only on success; a failure clears it.
        checkoutModel.giftCardMessage = ""
        TextLayoutUtils.updateState(checkoutModel.cardValidated) { false }
        TextLayoutUtils.updateState(checkoutModel.paymentState) { GiftCardPaymentError(error) }
    }

    if (result is Right) {
        checkoutModel.giftCardMessage = message
        TextLayoutUtils.updateState(checkoutModel.cardValidated) { true }
        TextLayoutUtils.updateState(checkoutModel.paymentState, PaymentStateLambda(4))
    }
}
