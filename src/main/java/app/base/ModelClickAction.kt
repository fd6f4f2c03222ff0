package app.base

import androidx.compose.runtime.MutableState
import app.common.updateState
import app.giftcard.AccountLoadComponent
import app.giftcard.CardPaymentErrorHandler
import app.giftcard.PinEntryState
import app.util.AnalyticsTracker
import kotlinx.coroutines.launch

/**
 * A form's click, by [kind], on [receiver] with the form's fields [first] and [second]; 28 (the only one that the
 * forms make): the wallet's gift card form's submit, with the card number and the PIN as typed.
 */
class ModelClickAction(private val receiver: Any, private val first: Any?, private val second: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val form = receiver as AccountLoadComponent
        val cardNumber = (first as MutableState<String>).value
        val pin = (second as MutableState<String>).value
        AnalyticsTracker.trackEvent(form, "Add to Wallet Selected", mapOf("CTA_Button" to "Load a Gift Card", "Destination_Link" to "gc landing"))
        // Only the lengths are checked here (the fields take digits only); both right, the card is loaded.
        val cardNumberValid = cardNumber.length == 19
        val pinValid = pin.length == 4
        val load = cardNumberValid && pinValid
        updateState(form.mutableState) { state: PinEntryState ->
            state.copy(cardNumberIsValid = cardNumberValid, pinIsValid = pinValid, isLoading = load)
        }
        if (load) form.scope.launch { CardPaymentErrorHandler(form, cardNumber, pin)(this) }
    }
}
