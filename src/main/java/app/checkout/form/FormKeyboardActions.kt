/*
 * Handles a keyboard action on a billing name or street field. The index picks first name, last
 * name, street address or, for any other value, city validation. The software keyboard is then
 * hidden if a controller exists, and focus is left as it is.
 */
package app.checkout.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout2.BillingAddressComponent

internal class FormKeyboardActions(
    private val viewModel: BillingAddressComponent,
    private val onDone: SoftwareKeyboardController?,
    private val index: Int
) : (KeyboardActionScope) -> Unit  {

    override fun invoke(scope: KeyboardActionScope) {
        when (index) {
            0 -> viewModel.validateFirstName()
            1 -> viewModel.validateLastName()
            2 -> viewModel.validateStreetAddress()
            else -> viewModel.validateCity()
        }
        onDone?.hide()
    }
}
