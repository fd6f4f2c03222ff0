/*
 * Builds an Os from a Gson JsonObject and reports the listed failures from a missing or unreadable
 * field as a JsonParseException.
 */
package app.util

import app.model.Os
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

private fun parseOs(jsonObject: JsonObject): Os {
    try {
        val name = jsonObject.get("name").asString
        val version = jsonObject.get("version").asString
        // Only build may be absent: a missing key gives null through the safe call, while the
        // other three keys are required.
        val build = jsonObject.get("build")?.asString
        val versionMajor = jsonObject.get("version_major").asString
        return Os(name, version, build, versionMajor)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}
