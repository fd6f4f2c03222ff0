/*
 * Password step state: entered text, error message, masking and nullable form validity.
 */
package app.auth

import app.component.base.ErrorMessage

data class PasswordState(
    val password: String,
    val passwordInvalidErrorMessage: ErrorMessage?,
    val isPasswordMasked: Boolean,
    val isFormValid: Boolean?
)
