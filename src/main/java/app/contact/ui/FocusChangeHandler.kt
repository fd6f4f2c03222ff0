/*
 * Records which name field has focus in a shared MutableState, and validates a field only when it
 * loses focus while it is still the one recorded.
 */
package app.contact.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.checkout2.ScreenComponentDelegate
import form.FormField as FieldName

class FocusChangeHandler(
    private val state: ScreenComponentDelegate,
    private val selectedField: MutableState<FieldName?>
) {
    fun firstFocusChange(focusState: FocusState) {
        if (focusState.isFocused) selectedField.value = FieldName.FIRST_NAME
        else {
            // A focus-loss event for a field that was not the recorded one skips validation, but
            // the selection is cleared in either case.
            if (selectedField.value == FieldName.FIRST_NAME){
                state.validateFirstName()
            }
            selectedField.value = null
        }
    }

    fun lastFocusChange(focusState: FocusState) {
        if (focusState.isFocused) selectedField.value = FieldName.LAST_NAME
        else {
            if (selectedField.value == FieldName.LAST_NAME){
                state.validateLastName()
            }
            selectedField.value = null
        }
    }
}
