// Stand-in for the Urban Airship SDK's JSON array (com.urbanairship.json.JsonList), which no registry here
// serves. Only the members the app calls: a read-only list of JsonValues.
package com.urbanairship.json

class JsonList(list: List<JsonValue>?) : Iterable<JsonValue>, JsonSerializable {
    val list: List<JsonValue> = list?.toList() ?: emptyList()

    val size: Int get() = list.size

    fun size(): Int = list.size

    fun isEmpty(): Boolean = list.isEmpty()

    operator fun get(index: Int): JsonValue = list[index]

    override fun iterator(): Iterator<JsonValue> = list.iterator()

    override fun toJsonValue(): JsonValue = JsonValue.wrap(this)

    override fun toString(): String = toJsonValue().toString()

    override fun equals(other: Any?): Boolean = other is JsonList && other.list == list

    override fun hashCode(): Int = list.hashCode()

    companion object {
        @JvmField
        val EMPTY_LIST = JsonList(null)
    }
}
