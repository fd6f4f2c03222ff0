/*
 * Implements a keyboard-action callback for text fields. Depending on the variant number, it
 * either clears focus or moves focus to the next element, and in every case it hides the soft
 * keyboard when a controller is present.
 */
package app.checkout.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusKeyboardActions(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val variant: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // Variants 0, 1 and any unlisted value end editing by clearing focus, and only 2 and 3
        // advance it; TextInputBox passes 0, so Done leaves the field.
        when (variant) {
            0 -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            1 -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            2 -> {
                focusManager.moveFocus(FocusDirection.Next)
                keyboardController?.hide()
            }
            3 -> {
                focusManager.moveFocus(FocusDirection.Next)
                keyboardController?.hide()
            }
            else -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        }
    }
}
