package account.onboarding

/** The create-password screen's state: whether it waits for the member to sign in (the token check failed). */
data class CreatePasswordState(val waitingForSignIn: Boolean)
