/*
 * A function object that resolves one service from the session's service locator, chosen by the
 * index fixed at construction. Each call reads the locator from the component's current session
 * config, so it uses whatever locator that config holds at call time.
 */
package shop

import app.auth4.AuthSession
import app.checkout4.CheckoutState
import app.config.sitecfg.SiteConfigRepository
import app.coroutines.StoreLocatorRepository
import app.pelrinix.ImageLoader
import app.product.CarouselRepository
import app.ratings2.SocialProofRepository
import app.session3.AuthSessionStore
import app.constructor.ConstructorTracker
import di.ServiceLocator

class ServiceResolver2(
    private val component: DefaultProductComponent,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val locator = component.dependencies.getSessionConfig().locator as ServiceLocator
        // Indices 0 to 7 map to specific types; any other index, including a negative one, falls
        // through to ConstructorTracker.
        return when (index) {
            0 -> locator.getRegistry().resolve(CarouselRepository::class, null, null)
            1 -> locator.getRegistry().resolve(SocialProofRepository::class, null, null)
            2 -> locator.getRegistry().resolve(ImageLoader::class, null, null)
            3 -> locator.getRegistry().resolve(AuthSessionStore::class, null, null)
            4 -> locator.getRegistry().resolve(StoreLocatorRepository::class, null, null)
            5 -> locator.getRegistry().resolve(AuthSession::class, null, null)
            6 -> locator.getRegistry().resolve(CheckoutState::class, null, null)
            7 -> locator.getRegistry().resolve(SiteConfigRepository::class, null, null)
            else -> locator.getRegistry().resolve(ConstructorTracker::class, null, null)
        }
    }
}
