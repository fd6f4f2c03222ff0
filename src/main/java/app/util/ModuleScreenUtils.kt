/*
 * Converts a Gson JsonObject into a ReplayStats by reading three optional counters as Long. The
 * three caught exception types are rethrown as JsonParseException.
 */
package app.util

import com.datadog.android.rum.model.ViewEvent.ReplayStats
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

fun parseReplayStats(jsonObject: JsonObject): ReplayStats {
    try {
        // A missing key or a JSON null yields a null field. A non-numeric string such as "abc"
        // makes asLong throw NumberFormatException, which is wrapped below.
        val recordsCount = jsonObject.get("records_count")?.takeUnless { it.isJsonNull }?.asLong
        val segmentsCount = jsonObject.get("segments_count")?.takeUnless { it.isJsonNull }?.asLong
        val segmentsTotalRawSize = jsonObject.get("segments_total_raw_size")?.takeUnless { it.isJsonNull }?.asLong
        return ReplayStats(recordsCount, segmentsCount, segmentsTotalRawSize)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    }
}
