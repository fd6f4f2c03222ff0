package analytics

import provider.ProviderType
import tracking.AnalyticsProvider

/** The app's analytics: each tracked event goes to every provider, one per service. */
class AnalyticsManager(val storeCallback: Any?, val deferredAction: Any?) {
    @Volatile
    var providersByType: Map<ProviderType, AnalyticsProvider> = emptyMap()

    fun trackEvent(name: String, attributes: Map<String, Any?> = emptyMap()) {
        providersByType.values.forEach { it.trackEvent(name, attributes) }
    }
}
