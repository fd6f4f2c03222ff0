package app.toggles

import app.checkout3.OnboardingState

/**
 * Sets one flag of the onboarding form's state: kind 26 whether the password field was tapped (it has the focus),
 * any other kind whether the consent box is checked.
 */
class FlagUpdate(val value: Boolean, val kind: Int) : (OnboardingState) -> OnboardingState {
    override fun invoke(form: OnboardingState): OnboardingState = when (kind) {
        26 -> form.copy(isPasswordFieldTapped = value)
        else -> form.copy(isConsentCheckboxChecked = value)
    }
}
