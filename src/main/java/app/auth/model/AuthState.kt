package app.auth.model

/**
 * Whether a user is signed in: [Authenticated] or [Unauthenticated].
 */
sealed class AuthState
