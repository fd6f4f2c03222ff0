package app.session

import app.auth.model.Authenticated
import app.auth.model.AuthState
import app.auth.model.Unauthenticated
import app.auth4.AuthenticatedSession
import app.loyalty.LoyaltyRepository
import app.session.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The app's session as the root reads it: the shopper session's state, as a loyalty member or a guest. */
class SessionManager(authSession: AuthenticatedSession) : SessionRepository, LoyaltyRepository {
    @Suppress("UNCHECKED_CAST")
    private val authState = authSession.sessionFlow() as StateFlow<AuthState>

    override val sessionState: StateFlow<SessionState> = authState
        .map { it.toSessionState() }
        .stateIn(
            CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
            SharingStarted.Eagerly,
            authState.value.toSessionState(),
        )

    fun userState(): StateFlow<SessionState> = sessionState

    /** Whether the shopper is a signed-in loyalty member. */
    override val isMember: Flow<Boolean> = sessionState.map { it is SessionState.Loyalty }

    private fun AuthState.toSessionState(): SessionState = when (this) {
        is Authenticated -> SessionState.Loyalty(email)
        is Unauthenticated -> SessionState.Guest(email)
    }
}
