// Stand-in for the Urban Airship SDK's JSON value (com.urbanairship.json.JsonValue), which no registry here
// serves. Only the members the app calls. A value wraps null, a string, a number, a boolean, a JsonList or a
// JsonMap; text is parsed and written with org.json.
package com.urbanairship.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class JsonValue private constructor(val value: Any?) : JsonSerializable {

    val isNull: Boolean get() = value == null
    val isString: Boolean get() = value is String
    val isNumber: Boolean get() = value is Number
    val isBoolean: Boolean get() = value is Boolean
    val isJsonList: Boolean get() = value is JsonList
    val isJsonMap: Boolean get() = value is JsonMap

    fun getString(): String? = value as? String

    /** The string, or null when the value is not one. */
    fun asString(): String? = value as? String

    fun getString(defaultValue: String): String = value as? String ?: defaultValue

    /** The string, or "" when the value is not one. */
    fun optString(): String = getString("")

    fun requireString(): String = value as? String ?: throw JsonException("Expected string: $this")

    /** [requireString] and [requireList] under the coded names the app's parsers call on this JsonValue. */
    fun w(): String = requireString()

    fun u(): JsonList = requireList()

    fun getBoolean(defaultValue: Boolean): Boolean = value as? Boolean ?: defaultValue

    fun getLong(defaultValue: Long): Long = (value as? Number)?.toLong() ?: defaultValue

    fun getInt(defaultValue: Int): Int = (value as? Number)?.toInt() ?: defaultValue

    fun getDouble(defaultValue: Double): Double = (value as? Number)?.toDouble() ?: defaultValue

    fun getFloat(defaultValue: Float): Float = (value as? Number)?.toFloat() ?: defaultValue

    fun getList(): JsonList? = value as? JsonList

    fun getMap(): JsonMap? = value as? JsonMap

    /** The list, or an empty one when the value is not a list. */
    fun optList(): JsonList = getList() ?: JsonList.EMPTY_LIST

    /** The map, or an empty one when the value is not a map. */
    fun optMap(): JsonMap = getMap() ?: JsonMap.EMPTY_MAP

    fun requireList(): JsonList = getList() ?: throw JsonException("Expected list: $this")

    fun requireMap(): JsonMap = getMap() ?: throw JsonException("Expected map: $this")

    override fun toJsonValue(): JsonValue = this

    internal fun toOrgJson(): Any = when (value) {
        null -> JSONObject.NULL
        is JsonMap -> JSONObject().also { o -> value.map.forEach { (k, v) -> o.put(k, v.toOrgJson()) } }
        is JsonList -> JSONArray().also { a -> value.list.forEach { a.put(it.toOrgJson()) } }
        else -> value
    }

    override fun toString(): String = when (value) {
        null -> "null"
        is String -> JSONObject.quote(value)
        else -> toOrgJson().toString()
    }

    override fun equals(other: Any?): Boolean = other is JsonValue && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        /** Wraps [value], converting maps, collections, arrays and org.json values on the way. */
        @JvmStatic
        @Throws(JsonException::class)
        fun wrap(value: Any?): JsonValue = when (value) {
            null, JSONObject.NULL -> NULL
            is JsonValue -> value
            is JsonSerializable -> value.toJsonValue()
            is String, is Boolean -> JsonValue(value)
            is Char -> JsonValue(value.toString())
            is Double -> if (value.isNaN() || value.isInfinite()) throw JsonException("Invalid number: $value") else JsonValue(value)
            is Float -> if (value.isNaN() || value.isInfinite()) throw JsonException("Invalid number: $value") else JsonValue(value)
            is Number -> JsonValue(value)
            is JsonMap, is JsonList -> JsonValue(value)
            is JSONObject -> JsonValue(JsonMap(value.keys().asSequence().associateWith { wrap(value.opt(it)) }))
            is JSONArray -> JsonValue(JsonList((0 until value.length()).map { wrap(value.opt(it)) }))
            is Map<*, *> -> JsonValue(JsonMap(value.entries.filter { it.value != null }.associate { it.key.toString() to wrap(it.value) }))
            is Collection<*> -> JsonValue(JsonList(value.filterNotNull().map { wrap(it) }))
            is Array<*> -> JsonValue(JsonList(value.filterNotNull().map { wrap(it) }))
            else -> throw JsonException("Illegal object: $value")
        }

        /** A JSON string of [value] (null gives [NULL]). */
        @JvmStatic
        fun from(value: String?): JsonValue = wrapOpt(value)

        /** A JSON object of [map]'s entries (the contact's verify action's payload). */
        @JvmStatic
        fun fromMap(map: Map<String, *>?): JsonValue = wrapOpt(map)

        /** Like [wrap], giving [NULL] for a value that can't be wrapped. */
        @JvmStatic
        fun wrapOpt(value: Any?): JsonValue = try { wrap(value) } catch (e: JsonException) { NULL }

        /** Parses JSON text; null or empty text is [NULL]. */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseString(text: String?): JsonValue {
            if (text.isNullOrEmpty()) return NULL
            return try {
                wrap(JSONTokener(text).nextValue())
            } catch (e: JSONException) {
                throw JsonException("Unable to parse string", e)
            }
        }
    }
}
