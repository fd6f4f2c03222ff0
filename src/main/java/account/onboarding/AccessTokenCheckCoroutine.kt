package account.onboarding

import app.auth4.AuthFailure as AuthSessionError
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import app.loyalty2.EnrollmentMessenger
import app.store.Left
import app.store.Right
import app.support.updateState

/**
 * Fetches the SFMC token. On success the email is enrolled, the stored SFMC access token
 * is removed and the flow either navigates on or shows the error modal; on failure the
 * waiting indicator is cleared and the error modal is shown.
 */
internal suspend fun CreatePasswordComponent.accessTokenCheckFlow() {
    val token = accountRepository.fetchSfmcToken()
    when (token) {
        is Right<*> -> {
            val accessToken = token.value as String
            // The spinner clears before enrollment, so a slow enrollment leaves no waiting
            // indicator.
            state.updateState { copy(waitingForSignIn = false) }
            val enrollment = orderRepository
            val success = enrollment.sendEnrollment(email)
            (accountRepository as SlasAuthManager).tokenStorage.storage.remove("sfmc_access_token")
            when {
                success -> { navigator?.invoke(email) }
                else -> {
                    // Failed enrollment keeps the user on this screen with the error modal.
                    somethingWentWrongComponent.showModal()
                }
            }
        }
        is Left -> {
            val authSessionError = token.value as AuthSessionError
            // On failure the waiting indicator is cleared and the error modal is shown.
            state.updateState { copy(waitingForSignIn = false) }
            somethingWentWrongComponent.showModal()
        }
    }
}
