/*
 * Records which contact field has focus in a shared MutableState and runs a page action when that
 * field loses focus. Index 0 handles the email field and calls refreshState, and any other index
 * handles the phone field and calls updateButtonState.
 */
package app.checkout.form

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import app.checkout2.CheckoutPageComponent
import form.FormField

internal class EmailFocusChangeHandler(
    private val viewModel: CheckoutPageComponent,
    private val focusedField: MutableState<FormField?>,
    private val index: Int
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val hasFocus = state.isFocused
        val vm = viewModel
        val fs = focusedField
        when (index) {
            0 -> {
                if (hasFocus) {
                    fs.value = FormField.EMAIL
                } else {
                    // The action runs only if this field is still the recorded one, so a blur
                    // after focus has moved elsewhere does nothing. The record is cleared in both
                    // cases.
                    if (fs.value == FormField.EMAIL) {
                        vm.refreshState()
                    }
                    fs.value = null
                }
            }
            else -> {
                if (hasFocus) {
                    fs.value = FormField.PHONE_NUMBER
                } else {
                    if (fs.value == FormField.PHONE_NUMBER) {
                        vm.updateButtonState()
                    }
                    fs.value = null
                }
            }
        }
    }
}
