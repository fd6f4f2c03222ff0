package app.json

import com.urbanairship.json.JsonValue

/** The member [name] of this object, or the null value when it has none (the CI test parse's read). */
fun JsonValue.member(name: String): JsonValue = optMap().opt(name)

/** This value as a string; a value that is not one raises a [com.urbanairship.json.JsonException]. */
fun JsonValue.asText(): String = requireString()
