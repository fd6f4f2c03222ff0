/*
 * Holds one snapshot of the onboarding form: field values, per-field error messages, UI flags and
 * localized texts. Each update copies it into a new instance.
 */
package app.checkout3

import app.component.base.ErrorMessage
import app.component.base.LocalizedString

/**
 * Error fields use null for never checked or cleared, and some validators store ErrorMessage.None
 * for a passed check.
 */
data class State(
    val email: String,
    val password: String,
    val passwordInvalidErrorMessage: ErrorMessage?,
    val isPasswordMasked: Boolean,
    val createPasswordErrorMessage: ErrorMessage?,
    val createPassword: String,
    val isPasswordFieldTapped: Boolean,
    val firstName: String,
    val firstNameInvalidErrorMessage: ErrorMessage?,
    val lastName: String,
    val lastNameInvalidErrorMessage: ErrorMessage?,
    val phoneNumber: String,
    val phoneNumberInvalidErrorMessage: ErrorMessage?,
    val birthday: String,
    val birthdayErrorMessage: ErrorMessage?,
    val zipCodeErrorMessage: ErrorMessage?,
    val zipCode: String,
    val isFormValid: Boolean?,
    val shouldScroll: Boolean,
    val selectedDay: String?,
    val selectedMonth: String?,
    val isLoading: Boolean,
    val isConsentCheckboxChecked: Boolean,
    val navBarTitle: LocalizedString,
    val welcomeText: LocalizedString,
    val title: LocalizedString,
    val descriptionText: LocalizedString,
    val isBiometricsOptedIn: Boolean
)

/** The onboarding form's state under the name its reducers and screens read. */
typealias OnboardingState = State
