package app.home.state

/** The member's home's sign-in state before the member has tapped to sign in or join. */
object InitialSignInState
