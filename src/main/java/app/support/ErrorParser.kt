package app.support

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads an error text as a service sends it: the "message" of a JSON error object, else the text itself. */
object ErrorParser {
    class ParsedError(val message: String)

    fun parse(text: String): ParsedError {
        val message = runCatching { (Json.parseToJsonElement(text) as? JsonObject)?.get("message")?.jsonPrimitive?.content }.getOrNull()
        return ParsedError(message ?: text)
    }
}
