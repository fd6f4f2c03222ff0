/*
 * Immutable snapshot of the gift card form: field validity, loading flag, optional localized error
 * and screenshot setting.
 */
package app.checkout2

import app.component.base.LocalizedString

data class AddGiftCardState(
    val cardNumberIsValid: Boolean,
    val pinIsValid: Boolean,
    val isLoading: Boolean,
    val isFormValid: Boolean,
    val errorMessage: LocalizedString?,
    val isSensitiveDataScreenshotEnabled: Boolean
)
