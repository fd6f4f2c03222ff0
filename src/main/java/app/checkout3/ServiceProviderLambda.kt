/*
 * Resolves one dependency from the ServiceLocator registry held in the owner's session config,
 * with index choosing the type: 0 app config, 1 biometric availability, 2 checkout store, 3 member
 * loyalty store, and any other value, negatives included, the authenticated session.
 */
package app.checkout3

import app.auth4.AuthenticatedSession
import app.config2.AppConfigRepository
import app.checkout4.CheckoutStore
import app.di.ServiceLocator
import app.store2.MemberLoyaltyStore
import app.ui3.BiometricAvailability

// === ServiceProviderLambda ===
// DI service locator - resolves singletons from ServiceLocator registry

class ServiceProviderLambda(val owner: OnboardingComponent, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The locator is looked up again on every call, so each invoke reads the current session
        // config.
        val sl = owner.delegate.getSessionConfig().locator as ServiceLocator
        return when (index) {
            0 -> sl.registry.resolve(AppConfigRepository::class, null, null)
            1 -> sl.registry.resolve(BiometricAvailability::class, null, null)
            2 -> sl.registry.resolve(CheckoutStore::class, null, null)
            3 -> sl.registry.resolve(MemberLoyaltyStore::class, null, null)
            else -> sl.registry.resolve(AuthenticatedSession::class, null, null)
        }
    }
}
