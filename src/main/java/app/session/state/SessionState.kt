package app.session.state

/** Who uses the app: a loyalty member who signed in, or a guest (with the email last used, if any). */
sealed class SessionState {
    data class Loyalty(val email: String) : SessionState()

    data class Guest(val email: String?) : SessionState()
}
