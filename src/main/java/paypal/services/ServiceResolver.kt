package paypal.services

import analytics.AnalyticsService
import app.config2.AppConfigRepository
import di.ServiceLocator
import app.checkout2.CheckoutPageComponent
import kotlin.jvm.internal.Lambda

/**
 * Resolves a service from the page component's locator: [kind] 0 yields the
 * [AppConfigRepository], any other value the [AnalyticsService].
 */
class ServiceResolver(val container: CheckoutPageComponent, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

        /**
         * Each call resolves afresh from the session locator, so any caching of the result is left
         * to whoever holds this function.
         */
        override fun invoke(): Any? {
            return when (kind) {
                // The cast to ServiceLocator fails with ClassCastException if the session config
                // carries another locator type.
                0 -> (container.componentContext.getSessionConfig().serviceLocator as ServiceLocator).registry
                    .resolve(AppConfigRepository::class, null, null)

                else -> (container.componentContext.getSessionConfig().serviceLocator as ServiceLocator).registry
                    .resolve(AnalyticsService::class, null, null)
            }
        }
    }
