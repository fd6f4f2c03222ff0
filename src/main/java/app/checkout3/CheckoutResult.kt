package app.checkout3

import app.media2.ChannelState

/** The outcome of the onboarding's sign-up: completed (signed up, or signed up with the onboarding put off), or failed. */
sealed interface CheckoutResult {
    sealed interface Completed : CheckoutResult {
        data object Success : Completed
        data object SignUpOnboardingDeferred : Completed
    }

    data class Failed(val reason: String) : CheckoutResult
}

/** The session's service container, as the onboarding takes it (a component context's `sessionConfig`). */
typealias SessionConfig = ChannelState

/** The build's settings that the onboarding reads (a release build's). */
object BuildKonfig {
    const val USE_FAKE_COMPLETE_SIGNUP_SUCCESS = false
}
