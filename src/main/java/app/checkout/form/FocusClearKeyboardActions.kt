/*
 * Handles a keyboard action on a billing field. It clears focus, then validates the zip code for
 * index 0 or the phone number for any other index. It then hides the software keyboard when a
 * controller is present.
 */
package app.checkout.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout2.BillingAddressComponent

internal class FocusClearKeyboardActions(
    private val focusManager: FocusManager,
    private val viewModel: BillingAddressComponent,
    private val onDone: SoftwareKeyboardController?,
    private val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        when (index) {
            0 -> viewModel.validateZipCode()
            else -> viewModel.validatePhone()
        }
        onDone?.hide()
    }
}
