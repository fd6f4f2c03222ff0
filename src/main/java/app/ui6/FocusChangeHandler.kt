/*
 * One callback class serves several form lambdas and picks its behaviour from kind. Kinds 0 to 4
 * take a FocusState and track which contact field holds focus in the shared focusedField state,
 * notifying the PrivacyLegalComponent when that field loses focus. Any other kind takes a Boolean
 * and pushes the consent checkbox value into the component's form state. The caller must pass the
 * argument type that matches kind, or the cast throws.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.common.updateState
import app.demo.Component
import app.demo.PrivacyLegalComponent
import app.forms.ConsentCheckUpdate

class FocusChangeHandler(
    private val viewModel: PrivacyLegalComponent,
    private val focusedField: MutableState<*>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // Kinds map to fields: 0 email, 1 first name, 2 last name, 3 phone number, 4 ZIP code.
        when (kind) {
            0 -> {
                val focused = (p as FocusState).isFocused
                updateFocusedField(focused, ContactField.EMAIL) { viewModel.onEmailEntered() }
            }
            1 -> {
                val focused = (p as FocusState).isFocused
                updateFocusedField(focused, ContactField.FIRST_NAME) { viewModel.onFirstNameEntered() }
            }
            2 -> {
                val focused = (p as FocusState).isFocused
                updateFocusedField(focused, ContactField.LAST_NAME) { viewModel.onLastNameEntered() }
            }
            3 -> {
                val focused = (p as FocusState).isFocused
                updateFocusedField(focused, ContactField.PHONE_NUMBER) { viewModel.onPhoneNumberEntered() }
            }
            4 -> {
                val focused = (p as FocusState).isFocused
                updateFocusedField(focused, ContactField.ZIPCODE) { viewModel.onZipcodeEntered() }
            }
            else -> {
                // For this kind focusedField holds a Component rather than a ContactField, and the
                // checked value is read from it, not from p.
                p as Boolean
                val checked = (focusedField.value as Component).isConsentCheckboxChecked
                updateState(viewModel.formState, ConsentCheckUpdate(checked, 2))
            }
        }
    }

    // Remembers the focused field; when that field loses focus the component is notified first
    private fun updateFocusedField(focused: Boolean, field: ContactField, onFocusLost: () -> Unit) {
        // The unchecked cast holds only for kinds 0 to 4, where focusedField stores a ContactField
        // or null.
        @Suppress("UNCHECKED_CAST")
        val state = focusedField as MutableState<ContactField?>
        val next: ContactField?
        if (focused) {
            next = field
        } else {
            // A blur of a field other than the remembered one clears the state with no callback.
            // For example, with EMAIL remembered, FIRST_NAME losing focus sets null without
            // calling onEmailEntered.
            if (state.value == field) {
                onFocusLost()
            }
            next = null
        }
        state.value = next
    }
}
