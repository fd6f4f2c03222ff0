package app.auth4

import app.auth.model.Customer
import app.store.ApiResult
import app.auth.model.AuthState
import kotlinx.coroutines.flow.StateFlow

/**
 * The shopper's session as the screens hold it: AuthSession's state, and the sign-in with the
 * shopper's email and password that takes the guest's basket over.
 */
interface AuthenticatedSession : AuthSession {
    /** The session's state, as [sessionFlow] gives it. */
    val tokenState: StateFlow<AuthState>

    suspend fun transferGuestBasket(email: String, password: String, isLoyaltyLogin: Boolean): ApiResult<Customer>
}
