/*
 * Resolves one dependency from the ServiceLocator in owner.sessionConfig.registry, choosing its
 * type by the index fixed at construction.
 */
package app.modal

import locator.ServiceLocator
import app.session3.AuthSessionStore
import app.checkout4.CheckoutRepository
import app.config.sitecfg.SiteConfigRepository
import app.config2.AppConfigRepository

class ServiceLookup(private val owner: GiftCardComponent, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = owner.sessionConfig.registry as ServiceLocator
        // 0 to 2 select the app config, site config and checkout repositories; any other index,
        // negative included, falls through to AuthSessionStore.
        return when (index) {
            0 -> {
                serviceLocator.rootScope.get(AppConfigRepository::class, null, null)
            }
            1 -> {
                serviceLocator.rootScope.get(SiteConfigRepository::class, null, null)
            }
            2 -> {
                serviceLocator.rootScope.get(CheckoutRepository::class, null, null)
            }
            else -> {
                serviceLocator.rootScope.get(AuthSessionStore::class, null, null)
            }
        }
    }
}
