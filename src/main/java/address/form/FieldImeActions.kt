/*
 * Builds a keyboard-action callback for the name and street fields, with `index` choosing the
 * check: 0 first name, 1 last name, 2 street, and any other value city. After running the check it
 * hides the soft keyboard. Unlike `ImeActionHandler`, it leaves focus where it is.
 */
package address.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout2.AccountComponent

class FieldImeActions(
    val viewModel: AccountComponent,
    val onDoneCallback: SoftwareKeyboardController?,
    val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (index) {
            0 -> {
                viewModel.validateFirstName()
                // A null controller still lets validation run; only the keyboard hiding is
                // skipped.
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
            1 -> {
                viewModel.validateLastName()
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
            2 -> {
                viewModel.validateStreet()
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
            else -> {
                viewModel.validateCity()
                if (onDoneCallback != null) {
                    onDoneCallback.hide()
                }
            }
        }
    }
}
