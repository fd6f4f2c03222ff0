/*
 * Provides two helpers: a wall-clock timestamp in whole seconds, and a parser that builds a
 * Datadog RUM ActionEventAction from a Gson JsonObject, turning the listed runtime failures into
 * JsonParseException.
 */
package app.util

import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * Gets current timestamp in seconds.
 */
fun currentTimeSeconds(): Long {
    // Integer division truncates rather than rounds, so 1999 ms gives 1.
    return System.currentTimeMillis() / 1000
}

@Throws(JsonParseException::class)
fun JsonObject.toActionEventAction(): ActionEvent.ActionEventAction {
    return try {
        // A missing "type" key makes get return null, so this throws NullPointerException, which
        // is rewrapped below.
        val typeValue = get("type").asString
        // first throws NoSuchElementException when no action type has that JSON name; that
        // exception becomes a JsonParseException below too.
        val type = ActionEvent.ActionEventActionType.values().first { it.toJson().asString == typeValue }

        // Arguments are positional and must follow the constructor's order; every field after type
        // is optional, so an absent key passes null.
        ActionEvent.ActionEventAction(
            type,
            get("id")?.asString,
            get("loading_time")?.asLong,
            get("target")?.let { ActionEvent.ActionEventActionTarget.fromJsonObject(it.asJsonObject) },
            get("frustration")?.let { ActionEvent.Frustration.fromJsonObject(it.asJsonObject) },
            get("error")?.let { ActionEvent.Error.fromJsonObject(it.asJsonObject) },
            get("crash")?.let { ActionEvent.Crash.fromJsonObject(it.asJsonObject) },
            get("long_task")?.let { ActionEvent.LongTask.fromJsonObject(it.asJsonObject) },
            get("resource")?.let { ActionEvent.Resource.fromJsonObject(it.asJsonObject) },
        )
    } catch (ex: IllegalStateException) {
        // Each catch wraps its exception as the cause under the same message.
        throw JsonParseException("Unable to parse json into type ActionEventAction", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", ex)
    } catch (ex: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", ex)
    }
}
