/*
 * Resolves one dependency by index from the root scope of the service locator held in the owner's
 * session config. PrivacyLegalStore wraps each instance in a synchronized lazy, so the lookup runs
 * on first access to that property. The result is returned as Any?, so callers cast it back to the
 * type the index selects.
 */
package app.demo

import locator.ServiceLocator
import app.checkout4.CheckoutRepository
import app.config2.AppConfigRepository
import app.coroutine4.LocalizationRepository
import app.coroutines.StoreLocatorRepository
import app.home.nav.BottomNavRepository
import app.session3.AuthSessionStore
import app.store.fetch.StoreLocator
import store.search.StoreSearchClient

// Resolves one of the store's dependencies from the session's service locator, chosen by index
internal class DependencyLookup(
    private val index: Int,
    private val owner: PrivacyLegalStore,
) : () -> Any? {
    /**
     * Index 7, and also any index not listed (negative or above 7), falls through to the else
     * branch and resolves StoreLocatorRepository.
     */
    override fun invoke(): Any? =
        when (index) {
            // The registry cast throws ClassCastException if the registry is not a ServiceLocator.
            // For example, DependencyLookup(4, store) yields BottomNavRepository.
            0 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(AppConfigRepository::class, null, null)
            1 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(StoreLocator::class, null, null)
            2 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(AuthSessionStore::class, null, null)
            3 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(StoreSearchClient::class, null, null)
            4 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(BottomNavRepository::class, null, null)
            5 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(CheckoutRepository::class, null, null)
            6 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(LocalizationRepository::class, null, null)
            else -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(StoreLocatorRepository::class, null, null)
        }
}
