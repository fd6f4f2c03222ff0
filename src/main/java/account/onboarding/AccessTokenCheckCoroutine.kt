package account.onboarding

import app.auth4.AuthSessionError
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import app.loyalty2.EnrollmentMessenger
import app.store.Left
import app.store.Right

/**
 * Fetches the SFMC token. On success the email is enrolled, the stored SFMC access token
 * is removed and the flow either navigates on or shows the error modal; on failure only
 * the state is updated.
 */
internal suspend fun CreatePasswordComponent.accessTokenCheckFlow() {
    // Throws ClassCastException if lazyFirst does not hold an AuthenticatedSession.
    val token = (lazyFirst.value as AuthenticatedSession).fetchSfmcToken()
    when (token) {
        is Right<*> -> {
            val accessToken = token.value as String
            // The spinner clears before enrollment, so a slow enrollment leaves no waiting
            // indicator.
            state.updateState { copy(waitingForSignIn = false) }
            val enrollment = lazySecond.value as EnrollmentMessenger
            val success = enrollment.sendEnrollment(email)
            (lazyFirst.value as SlasAuthManager).tokenStore.settings.remove("sfmc_access_token")
            when {
                success -> { navigator(email) }
                else -> {
                    // Failed enrollment keeps the user on this screen with the error modal.
                    somethingWentWrongComponent.showModal()
                }
            }
        }
        is Left<*> -> {
            val authSessionError = token.value as AuthSessionError
            // On failure the error is not shown; the screen stays waiting for sign-in.
            state.updateState { copy(waitingForSignIn = true) }
        }
    }
}
