package address.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.checkout2.AccountComponent
import form.FormField

class FieldFocusListener(
    val viewModel: AccountComponent,
    val fieldState: MutableState<FormField?>,
    val index: Int
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        when (index) {
            0 -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.ZIPCODE
                } else {
                    // An unfocused event for a field that was never marked, or one whose mark
                    // another field has replaced, skips validation and only clears the state.
                    if (fieldState.value == FormField.ZIPCODE) {
                        viewModel.validateZip()
                    }
                    // The state is cleared even when it names a different field, so that field's
                    // later blur finds null and skips its check.
                    fieldState.value = null
                }
            }
            1 -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.FIRST_NAME
                } else {
                    if (fieldState.value == FormField.FIRST_NAME) {
                        viewModel.validateFirstName()
                    }
                    fieldState.value = null
                }
            }
            2 -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.LAST_NAME
                } else {
                    if (fieldState.value == FormField.LAST_NAME) {
                        viewModel.validateLastName()
                    }
                    fieldState.value = null
                }
            }
            3 -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.PHONE_NUMBER
                } else {
                    if (fieldState.value == FormField.PHONE_NUMBER) {
                        // The phone field is reformatted on blur rather than validated.
                        viewModel.formatPhoneNumber()
                    }
                    fieldState.value = null
                }
            }
            4 -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.ADDRESS_LINE1
                } else {
                    if (fieldState.value == FormField.ADDRESS_LINE1) {
                        viewModel.validateStreet()
                    }
                    fieldState.value = null
                }
            }
            else -> {
                val focussed = focusState.isFocused
                
                if (focussed) {
                    fieldState.value = FormField.CITY
                } else {
                    if (fieldState.value == FormField.CITY) {
                        viewModel.validateCity()
                    }
                    fieldState.value = null
                }
            }
        }
    }
}
