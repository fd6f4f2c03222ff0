/*
 * Holds optional concurrency limits and backoff settings for a retrying queue and serialises them
 * as a JSON object.
 */
package remotedata

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue

data class RetryingQueueConfig(
    val maxConcurrentOperations: Int?,
    val maxPendingResults: Int?,
    val initialBackoff: Long?,
    val maxBackOff: Long?,
) : JsonSerializable {
    /**
     * Each property maps to a snake_case key, and both backoff values go under keys named in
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
