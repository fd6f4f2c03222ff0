package forms

import app.giftcard.PinEntryState
import app.giftcard.UiHelpers
import common.UiText
import strings.AppStrings

/**
 * The wallet's gift card form's other error lambdas, by [kind], as its load job (app.giftcard.CardPaymentErrorHandler)
 * names them.
 */
class FormLambdas(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // A card that the service doesn't find or support: the card number's error.
        26 -> (value as AppStrings).cardNumberError()
        // The service failed (500) or refused the card (409): loading ends and the form shows the request's error.
        27, 28 -> (value as PinEntryState).copy(
            isLoading = false,
            isFormValid = false,
            errorMessage = UiText(UiHelpers(4) as (AppStrings) -> String),
        )
        // Any other failure only ends loading: the error modal explains it.
        else -> (value as PinEntryState).copy(isLoading = false)
    }
}
