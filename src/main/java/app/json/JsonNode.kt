package app.json

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

/** The messaging kit's JSON value, map and list (com.urbanairship.json), under the names its parsers use. */
typealias JsonNode = JsonValue
typealias JsonObjectNode = JsonMap
typealias JsonArrayNode = JsonList

/** The messaging kit's JSON error, as its parsers raise it. */
typealias JsonParseError = JsonException

/** A [JsonParseError] with [message]; the kind its parsers pass (0) is not kept. */
fun JsonParseError(message: String, kind: Int): JsonParseError = JsonException(message)

/** The member [name] of this object, or the null value when it has none (the CI test parse's read). */
fun JsonNode.member(name: String): JsonNode = optMap().opt(name)

/** This value as a string; a value that is not one raises a [JsonParseError]. */
fun JsonNode.asText(): String = requireString()
