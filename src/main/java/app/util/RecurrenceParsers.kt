package app.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import java.util.TimeZone

// The readers the recurrence and context parsers (JsonParsers) call, on Airship's and Gson's JSON.

/** The object's members; a value that isn't an object throws. */
internal fun JsonValue.asMap(): Map<String, JsonValue> = requireMap().map

/** The array; a value that isn't an array throws. */
internal fun JsonValue.asArray(): JsonList = requireList()

/** The whole number, or null when the value is not one. */
internal fun JsonValue.asInt(): Int? = (value as? Number)?.takeIf { it.toDouble() % 1.0 == 0.0 }?.toInt()

/** A Gson object's members by name. */
internal val JsonObject.map: Map<String, JsonElement> get() = asMap()

/** Reads a recurrence's daily time range (start and end hour, optional minutes). */
object TimeRangeParser {
    @JvmStatic
    fun parse(json: JsonValue) = JsonParsers2.parseTimeRange(mk.g_2(json))
}

/** Reads a recurrence's time zone from its id, e.g. "America/New_York"; an id that isn't a string throws. */
object TimeZoneParser {
    @JvmStatic
    fun parse(json: JsonValue): TimeZone = TimeZone.getTimeZone(json.requireString())
}
