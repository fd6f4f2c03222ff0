/*
 * Immutable state of the gift-card PIN form; the reducers in UiHelpers replace it through copy.
 */
package app.giftcard

import common.UiText

data class PinEntryState(
    val cardNumberIsValid: Boolean,
    val pinIsValid: Boolean,
    val isLoading: Boolean,
    val isFormValid: Boolean,
    val errorMessage: UiText?,
) {
    /**
     * Prints under the name State, not PinEntryState.
     */
    override fun toString(): String =
        "State(cardNumberIsValid=" + cardNumberIsValid + ", pinIsValid=" + pinIsValid + ", isLoading=" + isLoading +
            ", isFormValid=" + isFormValid + ", errorMessage=" + errorMessage + ")"
}
