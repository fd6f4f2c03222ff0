/*
 * Completes a login by refreshing the SLAS token: a Left goes to handleLoginFailure, while a Right
 * records a successful login in analytics and then calls onLogin with two nulls.
 */
package signin

import app.auth4.AuthFailure
import app.auth4.SlasAuthManager
import app.store.Left
import app.store.Right

suspend fun fetchCustomerCoroutine(component: SignInRootComponent2) {
    (component.getAuthService() as SlasAuthManager).refreshSlasToken()
        .also { result ->
            when(result) {
                is Left -> component.handleLoginFailure(result.value as AuthFailure)
                is Right -> {
                    val customer = result.value
                    component.onLoginFinished(success = true, apiSuccess = true)
                    component.onLogin(null, null)
                }
            }
        }
}
