package sdk.analytics

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Analytics client for handling the core analytics functionality.
 * All dependencies are initialized internally from context and config.
 * Events are emitted asynchronously fire-and-forget: sending runs in a coroutine and failures are logged internally.
 */
internal class AnalyticsClient(
    context: Context,
    config: SdkConfig,
) {
    private val environment: Environment = config.environment

    private val deviceInfo: DeviceInfoCollector =
        DeviceInfoCollector(context)

    private val eventSender: EventSender =
        EventSender().apply {
            this.config = config
            // Analytics always go to the live environment with the same client ID, whatever
            // environment the caller configured.
            this.apiClient = ApiClient(SdkConfig(config.clientId, Environment.LIVE))
        }

    /**
     * Shared for the client's lifetime; launched sends are never cancelled or awaited, so events
     * may finish out of order.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Fire-and-forget: the event is sent in the background
    fun sendEvent(
        name: String,
        orderId: String?,
        buttonType: String?,
    ) {
        scope.launch {
            sendAnalyticsEvent(name, orderId, buttonType)
        }
    }

    private suspend fun sendAnalyticsEvent(
        eventName: String,
        orderId: String?,
        buttonType: String?,
    ) {
        // Taken when the coroutine runs, not when sendEvent was called, so it may lag slightly.
        val timestamp = System.currentTimeMillis()
        try {
            val appInfo = deviceInfo.getAppInfo()
            // For example, LIVE is reported as "live".
            val environmentString = environment.name.lowercase()
            val eventData =
                AnalyticsEventData(
                    environment = environmentString,
                    eventName = eventName,
                    timestamp = timestamp,
                    orderId = orderId,
                    buttonType = buttonType,
                )

            // Failures come back in the result rather than as exceptions; only SdkException is
            // caught below, so other exceptions still leave this coroutine.
            val result = eventSender.send(eventData, appInfo)

            // Log the result
            val message = result.errorOrNull()?.message
            if (message != null) {
                // Fire-and-forget: silently log errors, never throw
                Log.d("[PayPal SDK]", "Failed to send analytics: $message")
            }
        } catch (e: SdkException) {
            // Fire-and-forget: silently log errors, never throw
            Log.d("[PayPal SDK]", "Failed to send analytics due to missing clientId: ${e.message}")
        }
    }
}
