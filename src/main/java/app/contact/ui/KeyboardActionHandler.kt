/*
 * Handles keyboard actions: Next validates the first name and Done validates the last name. Both
 * then hide the soft keyboard, which is skipped when the controller is null.
 */
package app.contact.ui

import app.checkout2.ScreenComponentDelegate
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val state: ScreenComponentDelegate,
    private val keyboardController: SoftwareKeyboardController?
) {
    fun onNext() {
        state.validateFirstName()
        keyboardController?.hide()
    }

    fun onDone() {
        state.validateLastName()
        keyboardController?.hide()
    }
}
