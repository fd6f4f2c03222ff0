package app.featureflags

import app.appstate.AppStateRepository
import app.auth4.AuthenticatedSession
import app.config.FeatureFlagsRepository
import app.constructor.ServiceDefinitions
import app.core2.ServiceLocator
import app.provider.SiteConfigProvider
import app.session3.AuthSessionStore
import app.siteconfig.SiteConfigRepository
import app.store.UserStoreSelection

/**
 * Resolves one of the site component's dependencies from the service locator, chosen by [index].
 */
class ServiceProvider(@JvmField val owner: SiteComponent, @JvmField val index: Int) : () -> Any? {
    /**
     * Index 0 and 1 back the feature flag and site config lookups, and every other index maps to
     * one service; any index above 6 falls through to the auth session store.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Each branch re-reads the locator from the app state at call time, so the scope used
            // is the one current when the lazy value is first read.
            0 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(FeatureFlagsRepository::class, null, null)
            1 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(SiteConfigRepository::class, null, null)
            2 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(ServiceDefinitions::class, null, null)
            3 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(AuthenticatedSession::class, null, null)
            4 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(UserStoreSelection::class, null, null)
            5 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(AppStateRepository::class, null, null)
            6 -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(SiteConfigProvider::class, null, null)
            else -> (this.owner.componentContext.getAppState().locator as ServiceLocator).scope.get(AuthSessionStore::class, null, null)
        }
    }
}
