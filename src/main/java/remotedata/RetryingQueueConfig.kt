package remotedata

import json.JsonValue
import json.ScopeKey

data class RetryingQueueConfig(
    val maxConcurrentOperations: Int?,
    val maxPendingResults: Int?,
    val initialBackoff: Long?,
    val maxBackOff: Long?,
) : ScopeKey {
    /**
     * Backoff values go under "_seconds" keys unconverted, so the fields must already hold
     * seconds.
     */
    override fun toJsonValue(): JsonValue =
        mapOf(
            Pair("max_concurrent_operations", maxConcurrentOperations),
            Pair("max_pending_results", maxPendingResults),
            Pair("initial_back_off_seconds", initialBackoff),
            Pair("max_back_off_seconds", maxBackOff),
        ).let(JsonValue::wrap)
}
