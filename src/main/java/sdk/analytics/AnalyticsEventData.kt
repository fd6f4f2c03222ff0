package sdk.analytics

/**
 * Internal data class representing analytics event data.
 */
internal data class AnalyticsEventData(
    val environment: String,
    val eventName: String,
    val timestamp: Long,
    val orderId: String?,
    val buttonType: String?,
)
