/*
 * Resolves one of the landing component's dependencies from the service locator held in the
 * session config. The class to fetch is picked by a fixed index, so one lambda type serves every
 * dependency.
 */
package app.rendavo

import app.auth4.SlasAuthManager
import app.session3.AuthSessionStore
import app.checkout4.CheckoutRepository
import app.config.sitecfg.SiteConfigRepository
import app.constructor.ConstructorTracker
import app.coroutines2.StoryTellingRepository
import app.di.ServiceLocator
import app.pelrinix.ImageLoader
import kotlin.reflect.KClass

// Resolves one of the component's dependencies, chosen by index
internal class DependencyLookup(private val manager: StorytellingLandingComponent, private val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        // Throws ClassCastException if the session config's instance is not a ServiceLocator.
        val locator = manager.delegate.getSessionConfig().instance as ServiceLocator
        val scope = locator.scope
        // Indices 0 to 5 each map to their own class. Any other value, for example 6 or -1, falls
        // through to ConstructorTracker.
        val kClass: KClass<*> = when (index) {
            0 -> StoryTellingRepository::class
            1 -> SlasAuthManager::class
            2 -> ImageLoader::class
            3 -> SiteConfigRepository::class
            4 -> CheckoutRepository::class
            5 -> AuthSessionStore::class
            else -> ConstructorTracker::class
        }
        return scope.get(kClass, null, null)
    }
}
