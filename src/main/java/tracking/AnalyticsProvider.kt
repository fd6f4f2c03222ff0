package tracking

/** An analytics service the app's events are handed to. */
interface AnalyticsProvider {
    fun trackEvent(name: String, attributes: Map<String, Any?>)

    /** A screen view; a service without views of its own takes it as an event. */
    fun trackScreenView(name: String, attributes: Map<String, Any?>) = trackEvent(name, attributes)
}
