package app.demo

import Ko.ServiceLocator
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
) : () -> Any {
    /**
     * Each call resolves again from the session's service locator; callers wrap it in lazy to
     * resolve only once.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(AppConfigRepository::class, null, null)
            1 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(StoreLocator::class, null, null)
            2 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(AuthSessionStore::class, null, null)
            3 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(StoreSearchClient::class, null, null)
            4 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(BottomNavRepository::class, null, null)
            5 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(CheckoutRepository::class, null, null)
            6 -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(LocalizationRepository::class, null, null)
            else -> (owner.getSessionConfig().registry as ServiceLocator).scope.get(StoreLocatorRepository::class, null, null)
        }
}
