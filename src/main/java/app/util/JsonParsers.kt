/*
 * Converts JSON into model objects through static companion functions, and declares an abstract
 * keyed store over ModifierLocal keys. parseView hands the object to Datadog's own parser.
 * parseRecurrence reads optional fields from a JsonValue map and passes the time range and time
 * zone to separate parsers. parseContext copies a Gson object's members into a Context. The four
 * abstract members are left to subclasses, and the parsers do not use them.
 */
package app.util

import androidx.compose.ui.modifier.ModifierLocal
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import jsonvalue.JsonException
import jsonvalue.JsonValue
import schedule.Recurrence
import telemetry.Context

abstract class JsonParsers {

    companion object {

        /** A container's view, read by Datadog's parser. */
        @JvmStatic
        fun parseView(json: JsonObject): ViewEvent.ContainerView = ViewEvent.ContainerView.fromJsonObject(json)

        @JvmStatic
        @Throws(JsonException::class)
        fun parseRecurrence(json: JsonValue): Recurrence {
            val map = json.asMap()
            return try {

                // A missing key leaves the field null. Elements whose asInt result is null are
                // dropped from the list.
                val months = map["months"]?.let { it.asArray().list.mapNotNull { value -> value.asInt() } }

                val daysOfMonth = map["days_of_month"]?.let { it.asArray().list.mapNotNull { value -> value.asInt() } }

                val timeRange = map["time_range"]?.let { TimeRangeParser.parse(it) }

                val timeZone = map["time_zone"]?.let { TimeZoneParser.parse(it) }

                Recurrence(
                    months,
                    daysOfMonth,
                    timeRange,
                    timeZone
                )
            } catch (ex: IllegalArgumentException) {
                // Only IllegalArgumentException, from the nested parsers or the Recurrence
                // constructor, is turned into JsonException.
                throw JsonException("Invalid parameter", ex)
            }
        }

        @JvmStatic
        fun JsonObject.parseContext(): Context {
            return try {
                // Builds a map from member name to the member's unconverted JsonElement.
                Context(this.map.entries.associate { it.key to it.value })

            } catch (ex: java.lang.IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Context", ex)
            } catch (ex: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Context", ex)
            } catch (ex: java.lang.NullPointerException) {
                throw JsonParseException("Unable to parse json into type Context", ex)
            }
        }
    }

    abstract fun getValue(key: ModifierLocal<*>): Any?

    abstract fun setValue(key: ModifierLocal<*>, value: Any?)

    abstract fun containsKey(key: ModifierLocal<*>): Boolean

    abstract fun getName(): String

}
