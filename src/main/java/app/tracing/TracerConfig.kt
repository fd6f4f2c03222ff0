/*
 * Holds tracing settings for one SDK core: sampled at 100.0 with five attempts and an empty
 * service name; only propagationStyles can be reassigned, defaulting to DATADOG plus TRACECONTEXT.
 */
package app.tracing

import app.tracing.propagation.PropagationStyle
import com.datadog.android.api.SdkCore
import io.ktor.client.request.HttpRequestBuilder
import java.security.SecureRandom
import java.util.LinkedHashMap

class TracerConfig(val sdkCore: SdkCore) {
    val sampled = true

    val sampleRate = 100.0

    val serviceName: String = ""

    val maxAttempts = 5

    val random: SecureRandom = SecureRandom()

    val attributes = LinkedHashMap<String, Any?>()

    val requestBuilder: HttpRequestBuilder = HttpRequestBuilder()

    var propagationStyles: Set<PropagationStyle> = setOf(PropagationStyle.DATADOG, PropagationStyle.TRACECONTEXT)
}
