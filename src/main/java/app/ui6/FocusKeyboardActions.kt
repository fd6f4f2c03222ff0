/*
 * Keyboard action callback shared by two fields. It clears focus, then tells the component that
 * the email (kind 0) or phone number (any other kind) is entered, then hides the soft keyboard.
 */
package app.ui6

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.demo.PrivacyLegalComponent

class FocusKeyboardActions(
    private val focusManager: FocusManager,
    private val viewModel: PrivacyLegalComponent,
    private val clearListener: SoftwareKeyboardController?,
    private val kind: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        when (kind) {
            0 -> {
                focusManager.clearFocus()
                viewModel.onEmailEntered()
                // clearListener may be null, in which case only the focus and component steps run.
                clearListener?.hide()
            }
            else -> {
                focusManager.clearFocus()
                viewModel.onPhoneNumberEntered()
                clearListener?.hide()
            }
        }
    }
}
