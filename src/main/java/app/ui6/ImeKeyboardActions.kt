/*
 * IME action callback that reports the first name (kind 0), last name (kind 1) or ZIP code (any
 * other kind) as entered, then hides the soft keyboard when a controller exists. Unlike
 * FocusKeyboardActions, it leaves focus where it is.
 */
package app.ui6

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.demo.PrivacyLegalComponent

class ImeKeyboardActions(
    private val viewModel: PrivacyLegalComponent,
    private val callback: SoftwareKeyboardController?,
    private val kind: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        when (kind) {
            0 -> {
                viewModel.onFirstNameEntered()
                callback?.hide()
            }
            1 -> {
                viewModel.onLastNameEntered()
                callback?.hide()
            }
            else -> {
                viewModel.onZipcodeEntered()
                callback?.hide()
            }
        }
    }
}
