/*
 * Builds a Resource from a Gson JsonObject by reading its count field as a Long. Errors Gson
 * raises while reading become JsonParseException.
 */
package app.util

import com.datadog.android.rum.model.ViewEvent.Resource
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

abstract class ContentHelper {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObject: JsonObject): Resource {
            try {
                // A missing count gives null and an NPE, a non-numeric string fails number
                // parsing, and other element types raise IllegalStateException.
                val count = jsonObject.get("count").asLong
                return Resource(count)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            }
        }

    }
}
