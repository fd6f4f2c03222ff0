/*
 * Builds log text from an exception and parses a JSON object into a Graphql value, wrapping any
 * lookup or conversion failure in a JsonParseException.
 */
package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ResourceEvent.Graphql
import com.datadog.android.rum.model.ResourceEvent.OperationType
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

fun logExceptionMessage(e: Exception, builder: StringBuilder, tag: String, level: Int) {
    // The message is appended to whatever the builder already holds, so the caller's builder is
    // changed; a null message adds the text "null".
    builder.append(e.message)
    OTLogger.c(tag, level, builder.toString())
}

fun parseGraphql(jsonObject: JsonObject): Graphql {
    try {
        // The operation type is required: a missing key fails on null and an unmatched string
        // makes first throw, and both become JsonParseException.
        val operationType = jsonObject.get("operationType").asString.let { jsonString ->
            OperationType.values().first { it.toJson().asString == jsonString }
        }
        // These three fields are optional and become null when the key is absent.
        val operationName = jsonObject.get("operationName")?.asString
        val payload = jsonObject.get("payload")?.asString
        val variables = jsonObject.get("variables")?.asString
        return Graphql(operationType, operationName, payload, variables)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Graphql", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Graphql", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Graphql", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Graphql", e)
    }
}
