/*
 * Turns JSON into model objects: a MessageDisplayHistory from a JsonValue and a Viewport from a
 * Gson JsonObject. parseDisplayHistory reads a date and a session id from the "last_impression"
 * map and a session id from the "last_display" map, then builds LastImpression and LastDisplay
 * from them and combines the two. parseViewport reads width and height as numbers and rethrows any
 * read failure as JsonParseException. The two functions share no state and can be called in any
 * order.
 */
package app.util

import app.messaging.LastDisplay
import app.messaging.LastImpression
import app.messaging.MessageDisplayHistory
import app.model.Viewport
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import kotlin.reflect.KClass

@Throws(JsonException::class)
fun parseDisplayHistory(value: JsonValue): MessageDisplayHistory {
    // A missing "date" or "trigger_session_id" in either object raises JsonException; missing
    // "last_impression" or "last_display" objects are passed through optMap and end up at those
    // same field checks.
    val root = value.optMap()
    // The same root feeds both lookups: "last_impression" supplies both the date and a session id,
    // while "last_display" is only asked for a session id.
    val lastImpressionMap = root.opt("last_impression").optMap()

    val dateValue = lastImpressionMap.get("date")
        ?: throw JsonException("Missing required field: 'date'")
    // The type is fixed just below the lookup, so the when always takes its Long branch and reads
    // the value with getLong, which has 0 as its default.
    val dateType: KClass<*> = Long::class
    val date: Number = when (dateType) {
        String::class -> dateValue.optString() as Long
        Boolean::class -> dateValue.getBoolean(false) as Long
        Long::class -> dateValue.getLong(0L)
        ULong::class -> dateValue.getLong(0L).toULong() as Long
        Double::class -> dateValue.getDouble(0.0) as Long
        Float::class -> dateValue.getFloat(0.0f) as Long
        Int::class -> dateValue.getInt(0) as Long
        UInt::class -> dateValue.getInt(0).toUInt() as Long
        JsonList::class -> dateValue.getList() as Long
        JsonMap::class -> dateValue.getMap() as Long
        JsonValue::class -> dateValue as Long
        else -> throw JsonException("Invalid type 'Long' for field 'date'")
    }
    // For {"date": 42} the Long branch gives 42, so dateMillis is 42, and that value is what
    // LastImpression receives.
    val dateMillis = date.toLong()

    val impressionSessionValue = lastImpressionMap.get("trigger_session_id")
        ?: throw JsonException("Missing required field: 'trigger_session_id'")
    // Fixed as String, so only the optString branch runs and a non-string value yields optString's
    // fallback rather than an error.
    val impressionSessionType: KClass<*> = String::class
    val impressionSessionId: String = when (impressionSessionType) {
        String::class -> impressionSessionValue.optString()
        Boolean::class -> impressionSessionValue.getBoolean(false) as String
        Long::class -> impressionSessionValue.getLong(0L) as String
        ULong::class -> impressionSessionValue.getLong(0L).toULong() as String
        Double::class -> impressionSessionValue.getDouble(0.0) as String
        Float::class -> impressionSessionValue.getFloat(0.0f) as String
        Int::class -> impressionSessionValue.getInt(0) as String
        UInt::class -> impressionSessionValue.getInt(0).toUInt() as String
        JsonList::class -> impressionSessionValue.getList() as String
        JsonMap::class -> impressionSessionValue.getMap() as String
        JsonValue::class -> impressionSessionValue as String
        else -> throw JsonException("Invalid type 'String' for field 'trigger_session_id'")
    }
    val lastImpression = LastImpression(impressionSessionId, dateMillis)

    // The opt and optMap calls are chained, so an absent "last_display" object reaches the null
    // check as a missing "trigger_session_id".
    val displaySessionValue = root.opt("last_display").optMap().get("trigger_session_id")
        ?: throw JsonException("Missing required field: 'trigger_session_id'")
    // Same fixed-type selection as the impression id, so only the optString branch runs.
    val displaySessionType: KClass<*> = String::class
    val displaySessionId: String = when (displaySessionType) {
        String::class -> displaySessionValue.optString()
        Boolean::class -> displaySessionValue.getBoolean(false) as String
        Long::class -> displaySessionValue.getLong(0L) as String
        ULong::class -> displaySessionValue.getLong(0L).toULong() as String
        Double::class -> displaySessionValue.getDouble(0.0) as String
        Float::class -> displaySessionValue.getFloat(0.0f) as String
        Int::class -> displaySessionValue.getInt(0) as String
        UInt::class -> displaySessionValue.getInt(0).toUInt() as String
        JsonList::class -> displaySessionValue.getList() as String
        JsonMap::class -> displaySessionValue.getMap() as String
        JsonValue::class -> displaySessionValue as String
        else -> throw JsonException("Invalid type 'String' for field 'trigger_session_id'")
    }
    val lastDisplay = LastDisplay(displaySessionId)

    // Both parts must be parsed before this point, so any failure above leaves no partial history.
    return MessageDisplayHistory(lastImpression, lastDisplay)
}

@Throws(JsonParseException::class)
fun parseViewport(jsonObject: JsonObject): Viewport {
    // Missing keys or values that are not numbers show up as these three exception types, and each
    // is wrapped as JsonParseException.
    try {
        // Both values stay as Gson Number objects and are passed to Viewport without converting
        // them to any fixed numeric type.
        val width = jsonObject.get("width").asNumber
        val height = jsonObject.get("height").asNumber
        return Viewport(width, height)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Viewport", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Viewport", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Viewport", e)
    }
}
