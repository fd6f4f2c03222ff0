/*
 * Answers keyboard actions on onboarding fields. Each branch validates one field and then hides
 * the keyboard if a controller was given: 0 is password, 1 is first name, 2 is last name, and any
 * other value is zip code. p1 is ignored and Unit is returned.
 */
package app.ui5

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.*
import app.checkout3.OnboardingComponent

class KeyboardActionHandler(
    val viewModel: OnboardingComponent,
    val onAction: SoftwareKeyboardController?,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                viewModel.validatePassword()
                (onAction as SoftwareKeyboardController?)?.hide()
            }
            1 -> {
                viewModel.validateFirstName()
                (onAction as SoftwareKeyboardController?)?.hide()
            }
            2 -> {
                viewModel.validateLastName()
                (onAction as SoftwareKeyboardController?)?.hide()
            }
            else -> {
                viewModel.validateZipCode()
                (onAction as SoftwareKeyboardController?)?.hide()
            }
        }
        return Unit
    }
}
