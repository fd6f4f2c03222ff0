/*
 * Holds an optional user auth status, printed under the name State.
 */
package app.auth2

import app.auth.model.AuthState as UserAuthStatus

data class AuthState(
    val userAuthStatus: UserAuthStatus?
) {
    override fun toString(): String = "State(userAuthStatus=$userAuthStatus)"
}
