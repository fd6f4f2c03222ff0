/*
 * Signed-out auth state whose email may be null when none is known.
 */
package app.auth.model

data class Unauthenticated(val email: String?) : AuthState()
