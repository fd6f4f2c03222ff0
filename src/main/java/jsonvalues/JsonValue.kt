package jsonvalues

/** A JSON value, written as text; the JSON work is the push SDK's JsonValue. */
class JsonValue(val value: com.urbanairship.json.JsonValue) {
    /** The value as JSON text ([sortKeys] is accepted from the callers; the keys keep their order). */
    fun toJsonString(sortKeys: Boolean): String = value.toString()

    companion object {
        @JvmStatic
        fun wrap(value: Any?): JsonValue = JsonValue(com.urbanairship.json.JsonValue.wrap(value))
    }
}
