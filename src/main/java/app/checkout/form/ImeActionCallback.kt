/*
 * Hides the software keyboard on an IME action when a controller is present; the index has no
 * effect.
 */
package app.checkout.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ImeActionCallback(private val onDone: SoftwareKeyboardController?, private val index: Int) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        onDone?.hide()
    }
}
