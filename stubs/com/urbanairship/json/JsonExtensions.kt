// Stand-in for the Urban Airship SDK's JSON helpers (com.urbanairship.json.requireField, optionalField,
// jsonMapOf), which no registry here serves. A field is read as the type the caller asks for.
package com.urbanairship.json

/** Builds a JsonMap from name-value pairs, wrapping each value. */
fun jsonMapOf(vararg fields: Pair<String, *>): JsonMap =
    JsonMap(fields.filter { it.second != null }.associate { it.first to JsonValue.wrap(it.second) })

/** The field [key] as [T]; a missing field or one of another type throws. */
@Throws(JsonException::class)
inline fun <reified T> JsonMap.requireField(key: String): T {
    val field = get(key) ?: throw JsonException("Missing required field: '$key'")
    return field.convert(T::class.java, key)
}

/** The field [key] as [T], or null when it is absent or JSON null; one of another type throws. */
@Throws(JsonException::class)
inline fun <reified T> JsonMap.optionalField(key: String): T? {
    val field = get(key)?.takeUnless { it.isNull } ?: return null
    return field.convert(T::class.java, key)
}

@PublishedApi
internal fun <T> JsonValue.convert(type: Class<T>, key: String): T {
    val converted: Any? = when (type) {
        String::class.java -> getString()
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> value as? Boolean
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> (value as? Number)?.toLong()
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> (value as? Number)?.toInt()
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> (value as? Number)?.toDouble()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> (value as? Number)?.toFloat()
        JsonList::class.java -> getList()
        JsonMap::class.java -> getMap()
        JsonValue::class.java -> this
        else -> throw JsonException("Invalid type '${type.simpleName}' for field '$key'")
    }
    @Suppress("UNCHECKED_CAST")
    return converted as T? ?: throw JsonException("Invalid type '${type.simpleName}' for field '$key'")
}
