/*
 * Looks up a repository lazily: each invoke asks the owner's current registry again, so nothing is
 * cached between calls.
 */
package app.demo

import app.config2.AppConfigRepository
import app.session.SessionRepository
import kotlin.jvm.internal.Lambda
import locator.ServiceLocator
import shop.ShopComponent

// Resolves one of two services from the owner's container, picked by kind.
class ServiceResolver(
    private val owner: ShopComponent,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Only 0 selects SessionRepository; any other value, negatives included, selects
        // AppConfigRepository.
        return when (kind) {
            0 -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(SessionRepository::class, null, null)
            else -> (owner.sessionConfig.registry as ServiceLocator).rootScope.get(AppConfigRepository::class, null, null)
        }
    }
}
