/*
 * Maps a kind number to one function: 0 clears isLoading, 1 to 5 look up a message in AppStrings,
 * 6 to 9 mark the PIN form failed with a message, and any other kind returns Unit.
 */
package app.giftcard

import common.UiText

import forms.FormLambdas

import strings.AppStrings

// One class for several small lambdas; kind selects which one runs.
class UiHelpers(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as PinEntryState).copy(isLoading = false)
        1 -> (value as AppStrings).cardNumberError()
        2 -> (value as AppStrings).pinError()
        3 -> (value as AppStrings).invalidPinError()
        4 -> (value as AppStrings).cardRequestError()
        5 -> (value as AppStrings).zeroBalanceError()
        // Kinds 6 to 9 all set isLoading and isFormValid to false and differ only in the message.
        // That message is a UiText holding a lookup that AppStrings answers later: kind 6 uses the
        // zero-balance string, and 8 and 9 use kinds 3 and 4.
        6 -> (value as PinEntryState).copy(
            isLoading = false,
            isFormValid = false,
            errorMessage = UiText(UiHelpers(5) as (AppStrings) -> String),
        )
        7 -> (value as PinEntryState).copy(
            isLoading = false,
            isFormValid = false,
            errorMessage = UiText(FormLambdas(26) as (AppStrings) -> String),
        )
        8 -> (value as PinEntryState).copy(
            isLoading = false,
            isFormValid = false,
            errorMessage = UiText(UiHelpers(3) as (AppStrings) -> String),
        )
        9 -> (value as PinEntryState).copy(
            isLoading = false,
            isFormValid = false,
            errorMessage = UiText(UiHelpers(4) as (AppStrings) -> String),
        )
        else -> Unit
    }
}
