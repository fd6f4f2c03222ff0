/*
 * Supplies the initializers for SiteComponent's lazy service fields. Each instance keeps the
 * owning component and a slot number. Invoking it looks up one type in the root scope of the
 * ServiceLocator, which it reaches through the owner's context session config. Only the slot
 * number picks the type, so each owner cast must match the slot it passed.
 */
package app.featureflags

import app.constructor.OneTrustManager as AppStateRepository
import app.auth4.AuthenticatedSession
import app.featureflag.FeatureFlags as FeatureFlagsRepository
import app.constructor.PerimeterXManager as ServiceDefinitions
import locator.ServiceLocator
import app.checkout4.BasketSheetLambda as SiteConfigProvider
import app.session3.AuthSessionStore
import app.config.sitecfg.SiteConfigRepository
import app.checkout.DeviceId as UserStoreSelection

/**
 * Resolves one of the site component's dependencies from the service locator, chosen by [index].
 */
class ServiceProvider(@JvmField val owner: SiteComponent, @JvmField val index: Int) : () -> Any? {
    /**
     * The registry is cast to ServiceLocator on each call, which throws ClassCastException for any
     * other type. owner.componentContext must already be assigned when this runs.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(FeatureFlagsRepository::class, null, null)
            1 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(SiteConfigRepository::class, null, null)
            2 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(ServiceDefinitions::class, null, null)
            3 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(AuthenticatedSession::class, null, null)
            4 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(UserStoreSelection::class, null, null)
            5 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(AppStateRepository::class, null, null)
            // Slot 7, and any other index, including negatives and numbers above 7, falls through
            // to the AuthSessionStore lookup.
            6 -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(SiteConfigProvider::class, null, null)
            else -> (this.owner.componentContext.sessionConfig.registry as ServiceLocator).rootScope.get(AuthSessionStore::class, null, null)
        }
    }
}
