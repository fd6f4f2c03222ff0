/*
 * Keeps shared, mutable connect and read timeouts, reads a TriggerRecord from a JsonValue, and
 * separately tells whether a code point is punctuation. The timeouts and the parser sit in a
 * companion object, so they are reached without an instance.
 */
package app.util

import app.schedule.TriggerRecord
import app.trigger.TriggerContext
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.json.requireField
import java.lang.Character.CONNECTOR_PUNCTUATION
import java.lang.Character.DASH_PUNCTUATION
import java.lang.Character.END_PUNCTUATION
import java.lang.Character.FINAL_QUOTE_PUNCTUATION
import java.lang.Character.INITIAL_QUOTE_PUNCTUATION
import java.lang.Character.OTHER_PUNCTUATION
import java.lang.Character.START_PUNCTUATION

/**
 * The base of the menu's destinations (app.menu), and, in its companion, the request timeouts and
 * the reading of a [TriggerRecord] from a [JsonValue].
 */
abstract class EventDeserializer {
    companion object {

        @JvmField
        var connectTimeoutMillis: Long = 10000L
        @JvmField
        var readTimeoutMillis: Long = 10000L

        /**
         * Deserializes a [JsonValue] to a [TriggerRecord].
         */
        @Throws(JsonException::class)
        fun fromJson(value: JsonValue): TriggerRecord {
            // optMap yields an empty map for a non-object value, so parsing then fails at the
            // required "date" field.
            val obj = value.optMap()
            // The context is optional, but when it is present its type and goal are required and
            // event may be absent.
            val context = obj["context"]?.let {
                val objMap = it.optMap()
                val type: String = objMap.requireField("type")
                val goal: Double = objMap.requireField("goal")
                val event = objMap.opt("event")
                TriggerContext(type, goal, event)
            }
            val date: Long = obj.requireField("date")
            return TriggerRecord(context, date)
        }
    }
}

fun isPunctuation(codePoint: Int): Boolean {
    // getType is narrowed to Byte to match the category constants. The seven punctuation
    // categories give true, for example '-' (dash) or '(' (start), and everything else gives
    // false.
    return when (Character.getType(codePoint).toByte()) {
        END_PUNCTUATION,
        OTHER_PUNCTUATION,
        FINAL_QUOTE_PUNCTUATION,
        CONNECTOR_PUNCTUATION,
        INITIAL_QUOTE_PUNCTUATION,
        START_PUNCTUATION,
        DASH_PUNCTUATION,
        -> true
        else -> false
    }
}
