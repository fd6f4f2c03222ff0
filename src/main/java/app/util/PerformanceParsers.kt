package app.util

import app.events.EventData
import app.flow2.FlowBus
import com.arkivanov.decompose.ComponentContext
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.koin.core.context.GlobalContext

/** A view's cumulative layout shift (Datadog's own parse). */
object Util2 {
    fun parsePerformanceCls(json: JsonObject): ViewEvent.PerformanceCls = ViewEvent.PerformanceCls.fromJsonObject(json)
}

/** A view's first contentful paint (Datadog's own parse). */
object Resources {
    fun parseTimestamp(json: JsonObject): ViewEvent.Fcp = ViewEvent.Fcp.fromJsonObject(json)
}

/** A view's first input delay (Datadog's own parse). */
object MapMetadata {
    fun parseFid(json: JsonObject): ViewEvent.Fid = ViewEvent.Fid.fromJsonObject(json)
}

/** A view's largest contentful paint (Datadog's own parse). */
object ErrorCaptureAndBuffer {
    fun parseLcp(json: JsonObject): ViewEvent.Lcp = ViewEvent.Lcp.fromJsonObject(json)
}

/** A view's first build complete (Datadog's own parse). */
object Util {
    fun parseTimestamp(json: JsonObject): ViewEvent.Fbc = ViewEvent.Fbc.fromJsonObject(json)
}

/** A JSON object's member under the coded name the parsers read it by: null when absent. */
internal fun JsonObject.o(name: String): JsonElement? = get(name)

/** A JSON value as an object, under the coded name the parsers read it by. */
internal fun JsonElement.g(): JsonObject = asJsonObject

/**
 * Publishes the event on the app's event bus (the container's [FlowBus], as the event reporters do), under
 * [eventName] when one is given, then tells [onDispatched].
 */
fun ComponentContext.dispatch(eventName: String?, eventData: EventData, onDispatched: () -> Any?) {
    GlobalContext.get().get<FlowBus>().publish(EventData(eventName ?: eventData.name, eventData.attributes))
    onDispatched()
}
