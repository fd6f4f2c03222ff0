/*
 * Gathers top-level helpers: a debug log of a fetch duration, a parser from a JSON timestamp field
 * to Fbc, a cast that reads a CreatedEvent out of a Value, and a converter from arbitrary objects
 * to Gson elements. convertMapValues calls toJsonElement once per entry, and toJsonElement
 * recurses depth first into lists, maps and org.json containers.
 */
package app.util

import android.util.Log
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import app.component3.CreatedEvent
import core.NULL_VALUE
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.datadog.android.api.InternalLogger
import com.datadog.android.rum.model.ViewEvent.Fbc
import org.json.JSONArray
import org.json.JSONObject
import stack.StackEntry
import com.arkivanov.decompose.value.Value
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

@JvmField
var isEnabled = false

@JvmField
var lastValue = ""

fun logFetchDuration(calledFor: Int, endTime: Long, startTime: Long) {

    val totalDurationMillis = endTime - startTime
    val seconds = TimeUnit.MILLISECONDS.toSeconds(totalDurationMillis)
    // The remainder is zero-padded to three digits, so 1050 ms prints as "1.050 s".
    val milliseconds = totalDurationMillis % 1000

    // Determine the message based on the value of calledFor
    val message = when (calledFor) {
        // Only 10, 11 and 12 get a specific label; every other code is logged as the total for all
        // network calls.
        11 -> "Time taken for PC data fetch: "
        10 -> "Time taken for Banner data fetch: "
        12 -> "Time taken for Vendor data fetch: "
        else -> "Time taken for OT SDK CMP all network calls: "
    }

    // The label already ends with a space and the format adds another, so calledFor 10 with 2345
    // ms prints "Time taken for Banner data fetch:  2.345 s" with two spaces.
    val formattedTime = String.format("%s %d.%03d s", message, seconds, milliseconds)
    OTLogger.c("OTCMP", Log.DEBUG, formattedTime)

}

fun JsonObject.parseTimestamp(): Fbc {
    return try {
        // A missing field makes get return null and fails with NullPointerException, and a
        // non-numeric string fails with NumberFormatException; the catches below rethrow both as
        // JsonParseException with the cause kept.
        val timestamp = get("timestamp").asLong
        Fbc(
            timestamp = timestamp
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Fbc", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Fbc", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Fbc", e)
    }
}

/**
 * Throws ClassCastException when the held value is not a StackEntry.
 */
fun Value<*>.extractValue(): CreatedEvent = (value as StackEntry).data

// Entries whose value cannot be converted are logged and left out.
fun convertMapValues(extras: LinkedHashMap<Any?, Any?>, internalLogger: InternalLogger): LinkedHashMap<Any?, JsonElement> {
    // LinkedHashMap keeps the keys in the same order as extras, and a failing entry does not stop
    // the remaining ones.
    val convertedValues = LinkedHashMap<Any?, JsonElement>()
    for (entry in extras.entries) {
        try {
            convertedValues[entry.key] = entry.value.toJsonElement()
        } catch (e: Exception) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                { "Error converting value for key ${entry.key} to JSON" },
                e
            )
        }
    }
    return convertedValues
}

// Converts supported values to JSON; anything else becomes its string form.
fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        // NULL_VALUE is matched by equality before any type check, so it maps to JSON null rather
        // than reaching the string case.
        NULL_VALUE -> JsonNull.INSTANCE
        null -> JsonNull.INSTANCE
        JsonNull.INSTANCE -> JsonNull.INSTANCE
        is Boolean -> JsonPrimitive(this)
        is Int -> JsonPrimitive(this)
        is Long -> JsonPrimitive(this)
        is Float -> JsonPrimitive(this)
        is Double -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Date -> JsonPrimitive(this.time)
        is JsonArray -> this
        is Iterable<*> -> {
            // A JsonArray is also Iterable, which is why it is matched earlier and returned as is;
            // other iterables are rebuilt in order, with each item converted recursively.
            val jsonArray = JsonArray()
            for (item in this) {
                jsonArray.add(item.toJsonElement())
            }
            jsonArray
        }
        is Map<*, *> -> {
            val jsonObject = JsonObject()
            for (entry in this.entries) {
                // Keys go through toString, so a null key becomes "null", and two keys with the
                // same string form leave only the later value.
                jsonObject.add(entry.key.toString(), entry.value.toJsonElement())
            }
            jsonObject
        }
        is JsonObject -> this
        is JsonPrimitive -> this
        is JSONObject -> {
            val jsonObject = JsonObject()
            val keys = this.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                jsonObject.add(key, this.get(key).toJsonElement())
            }
            jsonObject
        }
        is JSONArray -> {
            val jsonArray = JsonArray()
            val length = this.length()
            for (i in 0 until length) {
                jsonArray.add(this.get(i).toJsonElement())
            }
            jsonArray
        }
        else -> JsonPrimitive(this.toString())
    }
}
