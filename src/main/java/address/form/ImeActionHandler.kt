/*
 * Builds a keyboard-action callback for the zip field (index 0) and the phone field (any other
 * index). It first clears focus, then validates the zip or formats the phone number through
 * `AccountComponent`, and finally hides the soft keyboard when a controller was supplied.
 */
package address.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout2.AccountComponent

class ImeActionHandler(
    val focusManager: FocusManager,
    val viewModel: AccountComponent,
    val onDoneCallback: SoftwareKeyboardController?,
    val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (index) {
            0 -> {
                focusManager.clearFocus()
                viewModel.validateZip()
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
            else -> {
                // Any index other than 0, including negative ones, takes the phone path. A null
                // keyboard controller only skips the hide step.
                focusManager.clearFocus()
                viewModel.formatPhoneNumber()
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
        }
    }
}
