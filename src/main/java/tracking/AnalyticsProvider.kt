package tracking

/** An analytics service the app's events are handed to. */
interface AnalyticsProvider {
    fun trackEvent(name: String, attributes: Map<String, Any?>)
}
