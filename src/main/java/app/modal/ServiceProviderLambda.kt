/*
 * Resolves a service from the root component's session service locator on each call. Index 0 gives
 * the AuthSession, and any other index gives the RewardsRepository.
 */
package app.modal

import app.auth4.AuthSession
import app.demo.RootComponent
import app.network.RewardsRepository

internal class ServiceProviderLambda(private val host: RootComponent, private val serviceIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (serviceIndex) {
            0 -> {
                return (host.componentContext.getSessionConfig().serviceLocator as Ko.b_2).d.a(AuthSession::class, null, null)
            }
            else -> {
                return (host.componentContext.getSessionConfig().serviceLocator as Ko.b_2).d.a(RewardsRepository::class, null, null)
            }
        }
    }
}
