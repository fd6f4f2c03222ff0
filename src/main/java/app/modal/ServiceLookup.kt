package app.modal

import di.ServiceLocator
import app.session3.AuthSessionStore
import app.checkout4.CheckoutRepository
import app.config.sitecfg.SiteConfigRepository
import app.config2.AppConfigRepository

/**
 * Resolves one dependency by index; 0, 1 and 2 map to fixed repository types, and every other
 * index, including negative ones, yields AuthSessionStore.
 */
class ServiceLookup(private val owner: GiftCardComponent, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The cast throws if the container's locator is not a ServiceLocator, so this works only
        // under that container setup.
        val serviceLocator = owner.componentContext.dependencyContainer().locator as ServiceLocator
        return when (index) {
            0 -> {
                serviceLocator.scope.get(AppConfigRepository::class, null, null)
            }
            1 -> {
                serviceLocator.scope.get(SiteConfigRepository::class, null, null)
            }
            2 -> {
                serviceLocator.scope.get(CheckoutRepository::class, null, null)
            }
            else -> {
                serviceLocator.scope.get(AuthSessionStore::class, null, null)
            }
        }
    }
}
