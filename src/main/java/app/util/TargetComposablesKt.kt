/*
 * Narrows a list of playable module keys by scroll direction, and builds a Datadog RUM Scroll from
 * a Gson JsonObject. Listed parse failures become JsonParseException.
 */
package app.util

import com.datadog.android.rum.model.ViewEvent.Scroll
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

// With more than one candidate, keeps only the last one when scrolling forward, else the first one
fun selectActiveModules(playableModuleKeys: ArrayList<Any>, scrolledForward: Boolean): List<Any> {
    // With zero or one key, the input list itself is returned, not a copy; with keys [a, b, c],
    // scrolling forward gives [c] and otherwise gives [a].
    var result: List<Any> = playableModuleKeys
    if (scrolledForward && playableModuleKeys.size > 1) {
        result = listOf(playableModuleKeys[playableModuleKeys.size - 1])
    } else if (!scrolledForward && playableModuleKeys.size > 1) {
        result = listOf(playableModuleKeys[0])
    }
    return result
}

@Throws(JsonParseException::class)
fun parseScroll(jsonObject: JsonObject): Scroll {
    try {
        // A missing key makes get return null, so reading asNumber fails with
        // NullPointerException, which is rewrapped below.
        val maxDepth = jsonObject.get("max_depth").asNumber
        val maxDepthScrollTop = jsonObject.get("max_depth_scroll_top").asNumber
        val maxScrollHeight = jsonObject.get("max_scroll_height").asNumber
        val maxScrollHeightTime = jsonObject.get("max_scroll_height_time").asNumber
        return Scroll(maxDepth, maxDepthScrollTop, maxScrollHeight, maxScrollHeightTime)
    } catch (e: IllegalStateException) {
        // Each caught type is rethrown with the same message, keeping the original exception as
        // the cause.
        throw JsonParseException("Unable to parse json into type Scroll", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Scroll", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Scroll", e)
    }
}
