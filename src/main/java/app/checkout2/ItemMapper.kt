/*
 * Rebuilds one stored value from an auth state, and index picks whether a checkout state or an
 * auth UI state is rebuilt.
 */
package app.checkout2

import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.authui.AuthUiState

class ItemMapper(val authState: AuthState, val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (index) {
            0 -> {
                val state = value as CheckoutState
                state.copy(authed = authState is Authenticated)
            }
            else -> {
                // The cast only checks the type, since the new state ignores the old value.
                value as AuthUiState
                AuthUiState(authState)
            }
        }
}
