/*
 * Runs a gift-card load as a suspend function and acts on the repository's result. Success calls
 * the component's onGiftCardLoaded callback. Failure replaces the shared PinEntryState with a
 * reducer chosen by HTTP code and, for code 400, by the message text. Only a code outside 400, 500
 * and 409, or a missing error, also opens the component's error modal.
 */
package app.giftcard

import forms.FormLambdas

import kotlinx.coroutines.CoroutineScope

import api.model.ApiError

import com.arkivanov.decompose.value.MutableValue

import com.arkivanov.decompose.value.update

class CardPaymentErrorHandler(
    val component: AccountLoadComponent,
    val cardNumber: String,
    val pin: String,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The pair's first value is the success flag and its second the error, which may be null.
        val result = component.repository.loadGiftCard(cardNumber, pin)
        val success: Boolean = result.first
        val error: ApiError? = result.second
        if (success) {
            component.onGiftCardLoaded()
        } else {
            val errorModal = component.errorModal
            val state = component.mutableState
            if (error != null) {
                val code = error.code
                if (code == 400) {
                    val message = error.message
                    // Matching is case-sensitive and runs in order, so a message holding both
                    // "0.00 BALANCE" and "INVALID PIN NUMBER" takes the zero-balance branch; a
                    // null message falls through to UiHelpers(9).
                    if (message != null && message.contains("0.00 BALANCE", false)) {
                        (state as MutableValue<PinEntryState>).update(UiHelpers(6) as (PinEntryState) -> PinEntryState)
                    } else if (message != null && message.contains("CARD NOT SUPPORTED", false)
                        || message != null && message.contains("NO CARD FOUND", false)
                    ) {
                        (state as MutableValue<PinEntryState>).update(UiHelpers(7) as (PinEntryState) -> PinEntryState)
                    } else if (message != null && message.contains("INVALID PIN NUMBER", false)) {
                        (state as MutableValue<PinEntryState>).update(UiHelpers(8) as (PinEntryState) -> PinEntryState)
                    } else {
                        (state as MutableValue<PinEntryState>).update(UiHelpers(9) as (PinEntryState) -> PinEntryState)
                    }
                } else if (code == 500) {
                    (state as MutableValue<PinEntryState>).update(FormLambdas(27) as (PinEntryState) -> PinEntryState)
                } else if (code == 409) {
                    (state as MutableValue<PinEntryState>).update(FormLambdas(28) as (PinEntryState) -> PinEntryState)
                } else {
                    (state as MutableValue<PinEntryState>).update(FormLambdas(29) as (PinEntryState) -> PinEntryState)
                    // Codes 500 and 409 only change the state; any other code, such as 403, also
                    // shows the modal.
                    errorModal.show()
                }
            } else {
                (state as MutableValue<PinEntryState>).update(UiHelpers(0) as (PinEntryState) -> PinEntryState)
                // With no error object, UiHelpers(0) only clears isLoading, and then the modal
                // shows.
                errorModal.show()
            }
        }
    }
}
