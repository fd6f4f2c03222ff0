/*
 * Rebuilds a captured checkout state with new CVV text in its payment form data and returns the
 * copy. The action passed to invoke is not read, so the result depends only on the state and text
 * given at construction. The two-argument constructor selects a length-only check. The
 * three-argument constructor selects full validation through PaymentFormComponent.isCvvValid. Card
 * number and expiry state are carried over unchanged.
 */
package app.checkout2

// mode 0 checks only the length of the entered CVV, mode 1 runs the full CVV validation.
class AddressFormUpdater private constructor(
    val mode: Int,
    val intSubtypeLabelMap: InitialLoadSucceeded2,
    val cvvOrCvcText: String,
) : Function1<CheckoutAction, InitialLoadSucceeded2> {

    /**
     * Selects mode 0, the length-only check.
     */
    constructor(
        intSubtypeLabelMap: InitialLoadSucceeded2,
        cvvOrCvcText: String,
    ) : this(0, intSubtypeLabelMap, cvvOrCvcText)

    /**
     * Selects mode 1; the component argument is not stored.
     */
    constructor(
        intSubtypeLabelMap: InitialLoadSucceeded2,
        cvvOrCvcText: String,
        component: PaymentFormComponent,
    ) : this(1, intSubtypeLabelMap, cvvOrCvcText)

    override fun invoke(pageLoadSucceeded: CheckoutAction): InitialLoadSucceeded2 {
        val pageLoadSucceededTyped = intSubtypeLabelMap
        val pageLoadSucceededTypedData = pageLoadSucceededTyped.data

        val cvvValidationState = when (mode) {
            // A length of 4 or less counts as valid; for example "123" is valid and "12345" is
            // not.
            0 -> pageLoadSucceededTypedData.cvvValidationState.copy(
                cvv = cvvOrCvcText,
                isValid = cvvOrCvcText.length <= 4
            )
            else -> {
                // The copy below fills its first four fields by position: the text, this result,
                // then true and false.
                val isValid = PaymentFormComponent.isCvvValid(cvvOrCvcText, true)
                pageLoadSucceededTypedData.cvvValidationState.copy(
                    cvvOrCvcText,
                    isValid,
                    true,
                    false
                )
            }
        }
        // The remaining form field falls back to its default value.
        return pageLoadSucceededTyped.copy(
            data = PaymentFormData(
                pageLoadSucceededTypedData.cardNumberState,
                cvvValidationState,
                pageLoadSucceededTypedData.expiryDateState,
            )
        )
    }
}
