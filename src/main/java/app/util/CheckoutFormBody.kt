package app.util

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.Serializer
import app.support.ParsingUtils

fun <T : Any> serializeToBytes(serializer: Serializer<T>, model: T, internalLogger: InternalLogger): ByteArray? = try {
    // A null result from the serializer passes through as null without logging; only a thrown
    // error is logged.
    serializer.serialize(model)?.toByteArray(Charsets.UTF_8)
} catch (e: Throwable) {
    // Any Throwable, not just serialization errors, is caught here, so callers only ever see null
    // on failure and must handle it.
    internalLogger.log(
        InternalLogger.Level.ERROR,
        listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
        { "Unable to serialize model: ${model.javaClass.simpleName}" },
        e
    )
    // The exception is logged and not rethrown.
    null
}
