/*
 * Looks up an auth session or a checkout gateway from the app component's locator scope.
 */
package app.checkout2

import app.auth4.AuthSession
import app.checkout4.CheckoutGateway
import app.di.ServiceLocator

/** Resolves a service from the owner's service locator; [index] selects which one. */
class ServiceProvider(val owner: AccountComponent, val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // Index 0 yields the auth session, and any other index, including negatives, yields
            // the checkout gateway.
            0 -> (
                owner.componentContext.appComponent().services as ServiceLocator
            ).scope.get(AuthSession::class, null, null)
            else -> (
                owner.componentContext.appComponent().services as ServiceLocator
            ).scope.get(CheckoutGateway::class, null, null)
        }
}
