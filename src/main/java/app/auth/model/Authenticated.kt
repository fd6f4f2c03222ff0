/*
 * Signed-in auth state that carries the account's email.
 */
package app.auth.model

data class Authenticated(val email: String) : AuthState()
