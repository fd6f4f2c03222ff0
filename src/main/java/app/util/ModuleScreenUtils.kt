package app.util

import com.datadog.android.rum.model.ViewEvent.ReplayStats
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

fun parseReplayStats(jsonObject: JsonObject): ReplayStats {
    try {
        // Every field is optional; a missing or JSON null key gives null instead of an exception.
        val recordsCount = jsonObject.get("records_count")?.asLong
        val segmentsCount = jsonObject.get("segments_count")?.asLong
        val segmentsTotalRawSize = jsonObject.get("segments_total_raw_size")?.asLong
        return ReplayStats(recordsCount, segmentsCount, segmentsTotalRawSize)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ReplayStats", e)
    }
}
