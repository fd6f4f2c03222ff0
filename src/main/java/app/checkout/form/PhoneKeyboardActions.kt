/*
 * Handles a keyboard action on a checkout page contact field. Focus is always cleared first. Index
 * 0 then calls refreshState and any other index calls updateButtonState, the same calls the email
 * and phone blur handlers make. Last, the software keyboard is hidden if a controller exists.
 */
package app.checkout.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout2.CheckoutPageComponent

internal class PhoneKeyboardActions(
    private val focusManager: FocusManager,
    private val viewModel: CheckoutPageComponent,
    private val onDone: SoftwareKeyboardController?,
    private val index: Int
) : (KeyboardActionScope) -> Unit  {
    override fun invoke(scope: KeyboardActionScope) {
        val component = viewModel
        when (index) {
            0 -> {
                focusManager.clearFocus()
                component.refreshState()
            }
            else -> {
                focusManager.clearFocus()
                component.updateButtonState()
            }
        }
        onDone?.hide()
    }
}
