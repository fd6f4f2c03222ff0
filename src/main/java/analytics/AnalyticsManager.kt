package analytics

import app.events.ScreenViewEvent
import app.flow2.EventFlow
import provider.ProviderType
import tracking.AnalyticsProvider

/**
 * The app's analytics: each tracked event goes to every provider, one per service; so does each screen view
 * that the screens send (as the app's [EventFlow]), with the member's loyalty id and email and its screen's name
 * and type ahead of its own attributes, as the out `app/flow2/EventCore` adds them. The providers are read when
 * the view is sent.
 */
class AnalyticsManager(val loyaltyIdProvider: () -> Any?, val emailProvider: () -> Any?) : EventFlow {
    @Volatile
    var providersByType: Map<ProviderType, AnalyticsProvider> = emptyMap()

    fun trackEvent(name: String, attributes: Map<String, Any?> = emptyMap()) {
        providersByType.values.forEach { it.trackEvent(name, attributes) }
    }

    override fun sendScreenView(event: ScreenViewEvent, screenName: String, screenType: String) {
        // The event's own attributes come last, so a "Screen_Name" of its own wins.
        val attributes = buildMap<String, Any?> {
            loyaltyIdProvider()?.let { put("Loyalty_ID", it) }
            emailProvider()?.let { put("customer_email", it) }
            put("Screen_Name", screenName)
            put("screen_type", screenType)
            putAll(event.attributes)
        }
        providersByType.values.forEach { it.trackScreenView(event.name, attributes) }
    }
}
