/*
 * Links focus changes on six billing address fields to validation. The index picks the field and
 * its validator, and the focused field is recorded in a shared MutableState. Validation runs only
 * on blur, and only for the field that is still recorded.
 */
package app.checkout.form

import androidx.compose.ui.focus.FocusState
import app.checkout2.BillingAddressComponent
import form.FormField
import androidx.compose.runtime.MutableState

internal class NameFieldFocusChanged(
    private val viewModel: BillingAddressComponent,
    private val fieldState: MutableState<FormField?>,
    private val index: Int
) : (FocusState) -> Unit  {
    /**
     * On focus, records the field. On blur, calls onLost only when this field is still the
     * recorded one, then clears the record so that no field is marked as focused.
     */
    private fun handle(focused: Boolean, field: FormField, onLost: () -> Unit) {
        if (focused) {
            fieldState.value = field
        } else {
            if (fieldState.value == field) onLost()
            fieldState.value = null
        }
    }

    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused
        when (index) {
            0 -> handle(focused, FormField.FIRST_NAME) { viewModel.validateFirstName() }
            1 -> handle(focused, FormField.LAST_NAME) { viewModel.validateLastName() }
            2 -> handle(focused, FormField.PHONE_NUMBER) { viewModel.validatePhone() }
            3 -> handle(focused, FormField.ADDRESS_LINE1) { viewModel.validateStreetAddress() }
            4 -> handle(focused, FormField.CITY) { viewModel.validateCity() }
            else -> handle(focused, FormField.ZIPCODE) { viewModel.validateZipCode() }
        }
    }
}
