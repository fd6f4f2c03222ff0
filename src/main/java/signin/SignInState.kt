/*
 * Immutable snapshot of the sign-in screen. Each lambda replaces it with a copy that has a few
 * fields changed.
 */
package signin

import app.component.base.ErrorMessage
import app.component.base.LocalizedString

data class State(
    val navBarTitle: LocalizedString,
    val buttonTitle: LocalizedString,
    val welcomeText: LocalizedString,
    val title: LocalizedString,
    val descriptionText: LocalizedString,
    val email: String,
    val password: String,
    val passwordInvalidErrorMessage: ErrorMessage?,
    val isPasswordMasked: Boolean,
    val version: String?,
    val isLoading: Boolean,
    val isEmailEditable: Boolean,
    val isFormValid: Boolean?,
    val pageErrorAlertDesc: LocalizedString,
    val isBiometricsOptedIn: Boolean,
    val shouldShowConsentBox: Boolean,
    val shouldShowPrivacyAndLegal: Boolean,
    val isConsentCheckboxChecked: Boolean,
)
