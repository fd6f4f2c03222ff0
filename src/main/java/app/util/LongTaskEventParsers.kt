package app.util

import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonObject

/** Reads a long task event's `_dd.session` object; Datadog RUM's model parses it. */
object SessionParser {
    @JvmStatic
    fun fromJson(json: JsonObject): LongTaskEvent.DdSession = LongTaskEvent.DdSession.fromJsonObject(json)
}

/** Reads a long task event's `_dd.configuration` object; Datadog RUM's model parses it. */
object ConfigurationParser {
    @JvmStatic
    fun fromJson(json: JsonObject): LongTaskEvent.Configuration = LongTaskEvent.Configuration.fromJsonObject(json)

    /** A resource event's `_dd.configuration` object (AppRenderer's telemetry parse). */
    @JvmStatic
    fun parse(json: JsonObject): ResourceEvent.Configuration = ResourceEvent.Configuration.fromJsonObject(json)
}

/** Reads a long task event's `_dd.profiling` object; Datadog RUM's model parses it. */
object ProfilingParser {
    @JvmStatic
    fun fromJson(json: JsonObject): LongTaskEvent.Profiling = LongTaskEvent.Profiling.fromJsonObject(json)
}
