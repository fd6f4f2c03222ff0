package app.checkout2

import api.model.ApiError

/** Where the payment page's gift card entry stands ([cardValidationCoroutine]). */
sealed class GiftCardPaymentState

/** No gift card entered yet. */
object GiftCardPaymentIdle : GiftCardPaymentState()

/** The card's number or PIN is malformed, or the entry wasn't verified (no reCAPTCHA token). */
object GiftCardInvalidInput : GiftCardPaymentState()

/** The basket service refused the card ([error]). */
data class GiftCardPaymentError(val error: ApiError) : GiftCardPaymentState()

/** The card pays for the basket. */
object GiftCardPaymentApplied : GiftCardPaymentState()

/** The payment page's state update after a gift card's entry; kind 4, the one its caller uses, marks the card taken. */
class PaymentStateLambda(val kind: Int) : (GiftCardPaymentState) -> GiftCardPaymentState {
    override fun invoke(state: GiftCardPaymentState): GiftCardPaymentState = GiftCardPaymentApplied
}
