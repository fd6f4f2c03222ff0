package app.util

import app.json.JsonArrayNode
import app.json.JsonNode
import app.json.JsonObjectNode
import app.json.JsonParseError
import app.jsontree.JsonTreeObject
import app.jsontree.JsonTreeParseException
import app.messaging.LastDisplay
import app.messaging.LastImpression
import app.messaging.MessageDisplayHistory
import app.model.Viewport
import kotlin.reflect.KClass

@Throws(JsonParseError::class)
fun parseDisplayHistory(value: JsonNode): MessageDisplayHistory {
    // A missing "date" or "trigger_session_id" in either object raises JsonParseError; missing
    // "last_impression" or "last_display" objects are passed through optMap and end up at those
    // same field checks.
    val root = value.optMap()
    val lastImpressionMap = root.opt("last_impression").optMap()

    val dateValue = lastImpressionMap.get("date")
        ?: throw JsonParseError("Missing required field: 'date'", 0)
    // The type is fixed as Long, so only the getLong branch runs; a date that cannot be read falls
    // back to 0.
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
        JsonArrayNode::class -> dateValue.getList() as Long
        JsonObjectNode::class -> dateValue.getMap() as Long
        JsonNode::class -> dateValue as Long
        else -> throw JsonParseError("Invalid type 'Long' for field 'date'", 0)
    }
    val dateMillis = date.toLong()

    val impressionSessionValue = lastImpressionMap.get("trigger_session_id")
        ?: throw JsonParseError("Missing required field: 'trigger_session_id'", 0)
    // The type is fixed as String, so the id is read with optString.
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
        JsonArrayNode::class -> impressionSessionValue.getList() as String
        JsonObjectNode::class -> impressionSessionValue.getMap() as String
        JsonNode::class -> impressionSessionValue as String
        else -> throw JsonParseError("Invalid type 'String' for field 'trigger_session_id'", 0)
    }
    val lastImpression = LastImpression(impressionSessionId, dateMillis)

    // The display record keeps only a session id, with no date.
    val displaySessionValue = root.opt("last_display").optMap().get("trigger_session_id")
        ?: throw JsonParseError("Missing required field: 'trigger_session_id'", 0)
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
        JsonArrayNode::class -> displaySessionValue.getList() as String
        JsonObjectNode::class -> displaySessionValue.getMap() as String
        JsonNode::class -> displaySessionValue as String
        else -> throw JsonParseError("Invalid type 'String' for field 'trigger_session_id'", 0)
    }
    val lastDisplay = LastDisplay(displaySessionId)

    return MessageDisplayHistory(lastImpression, lastDisplay)
}

@Throws(JsonTreeParseException::class)
fun parseViewport(jsonObject: JsonTreeObject): Viewport {
    // Missing keys or values that are not numbers show up as these three exception types, and each
    // is wrapped as JsonTreeParseException.
    try {
        val width = jsonObject.get("width").asNumber
        val height = jsonObject.get("height").asNumber
        return Viewport(width, height)
    } catch (e: IllegalStateException) {
        throw JsonTreeParseException("Unable to parse json into type Viewport", e)
    } catch (e: NumberFormatException) {
        throw JsonTreeParseException("Unable to parse json into type Viewport", e)
    } catch (e: NullPointerException) {
        throw JsonTreeParseException("Unable to parse json into type Viewport", e)
    }
}
