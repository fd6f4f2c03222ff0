package app.auth4

import app.auth.model.Customer
import app.store.ApiResult

/**
 * The shopper's session as the screens hold it: AuthSession's state, and the sign-in with the
 * shopper's email and password that takes the guest's basket over.
 */
interface AuthenticatedSession : AuthSession {
    suspend fun transferGuestBasket(email: String, password: String, isLoyaltyLogin: Boolean): ApiResult<Customer>
}
