/*
 * Resolves one service from the session's root service-locator scope, chosen by the index given at
 * construction, and returns it as Any. Indices 0 to 6 map to fixed service classes, and every
 * other value, negatives included, falls through to AppComponent.
 */
package app.startup

import app.config2.AppConfigRepository
import app.di2.AppComponent
import app.locator.ServiceRegistry
import app.menu.MenuDestinationResolver
import app.loading.OfferOptInService
import app.network.RewardsRepository
import app.auth4.AuthSession
import app.settings.GlobalSettingsLoader
import app.store2.MemberLoyaltyStore

class ServiceLookup(private val owner: WalletComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // For example, index 2 yields the MemberLoyaltyStore and index 9 yields the AppComponent.
        return when (index) {
            // Each branch reads the session config anew and casts its locator to ServiceRegistry,
            // which throws ClassCastException for any other locator type.
            0 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(OfferOptInService::class, null, null)
            1 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(RewardsRepository::class, null, null)
            2 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(MemberLoyaltyStore::class, null, null)
            3 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(AuthSession::class, null, null)
            4 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(GlobalSettingsLoader::class, null, null)
            5 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(MenuDestinationResolver::class, null, null)
            6 -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(AppConfigRepository::class, null, null)
            else -> (owner.delegate.getSessionConfig().serviceLocator as ServiceRegistry).rootScope.get(AppComponent::class, null, null)
        }
    }
}
