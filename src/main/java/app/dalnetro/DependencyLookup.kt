package app.dalnetro

import app.auth4.AuthSession
import app.catalog2.ItemRepository
import app.featureflag.FeatureFlags

/**
 * Resolves one of the list landing dependencies from the service locator, chosen by [selector].
 */
internal class DependencyLookup(
  private val component: DalneTroComponent,
  private val selector: Int
) : (() -> Any) {
  /**
   * Selector 0 resolves ItemRepository, 1 resolves AuthSession, and any other value falls through
   * to FeatureFlags, so an unknown selector never throws here.
   */
  override fun invoke(): Any =
    when (selector) {
      0 -> {
        // The locator is read on each call rather than captured, so a lazy wrapper resolves from
        // whatever session config exists when first accessed.
        val serviceLocator = component.componentContext.sessionConfig.registry
        serviceLocator.resolve<ItemRepository>()
      }
      1 -> {
        val serviceLocator = component.componentContext.sessionConfig.registry
        serviceLocator.resolve<AuthSession>()
      }
      else -> {
        val serviceLocator = component.componentContext.sessionConfig.registry
        serviceLocator.resolve<FeatureFlags>()
      }
    }
}
