/*
 * Handles a keyboard action for a search field. It reads the current TextFieldValue from
 * searchText and submits its text through submitSearch when that text is not empty. It then clears
 * focus and hides the software keyboard. The state is only read and never written, so the field
 * keeps its text after a submit.
 */
package app.compose3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

class KeyboardActionHandler(
    val submitSearch: (String) -> Unit,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val searchText: MutableState<*>,
    val variant: Int
) : (KeyboardActionScope) -> Unit {

    /**
     * scope is not read, and both variants run the same steps.
     */
    override fun invoke(scope: KeyboardActionScope) {
        when (variant) {
            0 -> {
                val searchText = this.searchText
                // Only non-empty queries are submitted; focus and keyboard are released either way.
                if ((searchText.value as TextFieldValue).annotatedString.text.length > 0) {
                    // The text is read from the state again for the call, rather than kept from
                    // the length check.
                    val text = (searchText.value as TextFieldValue).annotatedString.text
                    submitSearch.invoke(text)
                }
                // Focus is cleared before the keyboard is hidden, and a null keyboard controller
                // leaves only the focus step.
                focusManager.clearFocus()
                val keyboardController = this.keyboardController
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).hide()
                }
            }
            else -> {
                // Every variant other than 0 takes this branch.
                val searchText = this.searchText
                if ((searchText.value as TextFieldValue).annotatedString.text.length > 0) {
                    val text = (searchText.value as TextFieldValue).annotatedString.text
                    submitSearch.invoke(text)
                }
                focusManager.clearFocus()
                val keyboardController = this.keyboardController
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).hide()
                }
            }
        }
    }
}
