/*
 * Resolves one dependency on each call from the session's service locator root scope. Kind 0 gives
 * the AuthSession, and any other kind gives the MobileApi.
 */
package app.checkout2

import app.api.MobileApi
import app.auth4.AuthSession
import app.support.ServiceLocator

// The kind selects which dependency is resolved from the service locator
internal class ServiceLocatorLambda(private val owner: CheckoutApiComponent, private val kind: Int) : () -> Any {
  public override operator fun invoke(): Any {
    return when (kind) {
      // Lookup uses no tag or parameter, and the cast throws if the session's locator is not a
      // ServiceLocator.
      0 -> (owner.componentContext.getSessionConfig().serviceLocator as ServiceLocator).rootScope.resolve<AuthSession>(type = AuthSession::class, tag = null, parameter = null)
      else -> (owner.componentContext.getSessionConfig().serviceLocator as ServiceLocator).rootScope.resolve<MobileApi>(type = MobileApi::class, tag = null, parameter = null)
    }
  }
}
