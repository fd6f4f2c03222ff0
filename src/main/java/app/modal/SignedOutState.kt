package app.modal

/** The sign-out modal's state once the member confirmed the sign-out ([SignOutAction] 0). */
object SignedOutState
