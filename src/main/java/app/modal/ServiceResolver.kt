/*
 * Resolves a service on demand. Each call takes the root scope of the component's session registry
 * and fetches AppUpdateChecker for kind 0 or AnalyticsService for any other kind.
 */
package app.modal

import app.analytics.AnalyticsService
import locator.ServiceLocator as ServiceRegistry
import app.update3.AppUpdateChecker

class ServiceResolver(
    private val component: UpgradeAlertComponent,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if registry is not a ServiceRegistry.
                val locator = (component.sessionConfig.registry as ServiceRegistry).rootScope
                locator.get(AppUpdateChecker::class, null, null)
            }

            else -> {
                val locator = (component.sessionConfig.registry as ServiceRegistry).rootScope
                locator.get(AnalyticsService::class, null, null)
            }
        }
    }
}
