// Stand-in for the Urban Airship SDK's JSON object (com.urbanairship.json.JsonMap), which no registry here
// serves. Only the members the app calls: a read-only map of names to JsonValues, in insertion order.
package com.urbanairship.json

class JsonMap(map: Map<String, JsonValue>?) : Iterable<Map.Entry<String, JsonValue>>, JsonSerializable {
    val map: Map<String, JsonValue> = map?.let { LinkedHashMap(it) } ?: emptyMap()

    val size: Int get() = map.size

    fun isEmpty(): Boolean = map.isEmpty()

    fun containsKey(key: String): Boolean = map.containsKey(key)

    fun keySet(): Set<String> = map.keys

    operator fun get(key: String): JsonValue? = map[key]

    /** The value under [key], or [JsonValue.NULL] when there is none. */
    fun opt(key: String): JsonValue = map[key] ?: JsonValue.NULL

    /** The value under [key]; a missing key throws. */
    @Throws(JsonException::class)
    fun require(key: String): JsonValue = map[key] ?: throw JsonException("Expected value for key: $key")

    override fun iterator(): Iterator<Map.Entry<String, JsonValue>> = map.entries.iterator()

    override fun toJsonValue(): JsonValue = JsonValue.wrap(this)

    override fun toString(): String = toJsonValue().toString()

    override fun equals(other: Any?): Boolean = other is JsonMap && other.map == map

    override fun hashCode(): Int = map.hashCode()

    companion object {
        @JvmField
        val EMPTY_MAP = JsonMap(null)
    }
}
