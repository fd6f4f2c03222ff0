/*
 * Resolves a dependency from the root component's Koin container: index 0 yields
 * StoreLocatorRepository, and any other index yields AuthSessionStore.
 */
package shop

import app.session3.AuthSessionStore
import app.coroutines.StoreLocatorRepository

internal class ServiceLocator(private val viewModel: DelegatingRootComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> viewModel.serviceLocator.getKoin().get<StoreLocatorRepository>()
        else -> viewModel.serviceLocator.getKoin().get<AuthSessionStore>()
    }
}
