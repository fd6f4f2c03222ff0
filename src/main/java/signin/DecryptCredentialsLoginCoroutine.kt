/*
 * Logs in from an encrypted credentials string: the SLAS auth manager's parseSlasCookie yields an
 * email and password, which are passed to transferGuestBasket, and a failed parse becomes a Left
 * failure. Failures go to the component's handleLoginFailure, and a customer starts the checkout
 * flow in the component's scope.
 */
package signin

import app.auth4.AuthFailure
import app.auth4.SlasAuthManager
import app.store.Left
import app.store.Right
import kotlinx.coroutines.launch

suspend fun decryptCredentialsLogin(
    component: SignInRootComponent2,
    credentials: String,
    containsGiftCard: Boolean
) {
    ((component.getAuthService() as SlasAuthManager).parseSlasCookie(credentials)
        ?.let { (email, password) ->  //return authenticated user
            component.getAuthService().transferGuestBasket(email = email , password = password, isLoyaltyLogin = false)
        } ?: (Left(AuthFailure("Error decrypting user credentials", Error()))))
        .also { result ->
            when(result) {
                is Left -> component.handleLoginFailure(result.value as AuthFailure)
                is Right -> {
                    val customer = result.value
                    component.scope.launch { checkoutFlowCoroutine(customer, component, containsGiftCard) }
                }
            }
        }
}
