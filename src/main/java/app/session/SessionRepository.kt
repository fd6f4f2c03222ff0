package app.session

import kotlinx.coroutines.flow.StateFlow

/** Who uses the app, a member or a guest, as the screens read it. */
interface SessionRepository {
    val sessionState: StateFlow<SessionState>
}

/** The session's shopper: [app.session.state.SessionState], as the screens name it here. */
typealias SessionState = app.session.state.SessionState
