package app.onboarding

/** Which onboarding the form runs: the new account's sign-up, the profile's completion, or the onboarding's deferred kinds. */
enum class OnboardingFlowType {
    ONBOARDING,
    COMPLETION,
    SIGNUP,
    DEFERRED,
    ONBOARDING_DEFERRED,
    FRICTIONLESS,
}
