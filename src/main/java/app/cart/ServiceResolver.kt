/*
 * Resolves one dependency from the root scope of the session's ServiceLocator registry, choosing
 * the type by serviceIndex. Each call goes through owner.dependencyHost again, so nothing is
 * cached between calls.
 */
package app.cart

import app.auth4.AuthSession
import app.checkout4.CheckoutPort
import app.config.sitecfg.SiteConfigRepository
import app.config2.AppConfigRepository
import app.coroutines.StoreLocatorRepository
import app.di.ServiceLocator
import app.flow2.MessageHost
import app.session3.AuthSessionStore
import paypal.checkout.CheckoutDelegate

/** Resolves one service from the registry. */
class ServiceResolver(
    private val owner: DeliveryOptionsComponent,
    private val serviceIndex: Int,
) : () -> Any? {
    /**
     * Index mapping: 0 MessageHost, 1 AuthSession, 2 and 7 both SiteConfigRepository, 3
     * CheckoutDelegate, 4 AuthSessionStore, 5 AppConfigRepository, 6 CheckoutPort. Any other
     * value, for example 9 or -1, falls to the else branch and resolves StoreLocatorRepository.
     * Every branch passes the same two null arguments to resolve.
     */
    override fun invoke(): Any? = when (serviceIndex) {
        0 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(MessageHost::class, null, null)
        1 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(AuthSession::class, null, null)
        2 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(SiteConfigRepository::class, null, null)
        3 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(CheckoutDelegate::class, null, null)
        4 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(AuthSessionStore::class, null, null)
        5 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(AppConfigRepository::class, null, null)
        6 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(CheckoutPort::class, null, null)
        7 -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(SiteConfigRepository::class, null, null)
        else -> (owner.dependencyHost.getSessionConfig().registry as ServiceLocator).rootScope.resolve(StoreLocatorRepository::class, null, null)
    }
}
