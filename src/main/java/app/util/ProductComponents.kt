/*
 * Holds three helpers that share no state and need no call order: turning a Gson object into a
 * ViewEvent.PerformanceCls, mapping a badge string to a PromotionType, and checking whether the
 * Android Application class can be loaded.
 */
package app.util

import app.components.PromotionType
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

object ProductComponents {

    /**
     * Only "score" is required, and a missing one fails with a NullPointerException. The other
     * fields become null when absent. Type mismatches, such as a non-numeric "timestamp", are
     * rethrown as JsonParseException with the cause kept.
     */
    fun parsePerformanceCls(jsonObject: JsonObject): ViewEvent.PerformanceCls {
        try {
            return ViewEvent.PerformanceCls(
                jsonObject.get("score").asNumber,
                jsonObject.get("timestamp")?.asLong,
                jsonObject.get("target_selector")?.asString,
                jsonObject.get("previous_rect")?.asJsonObject?.let { parser -> parsePreviousRect(kh.t_2(parser)) },
                jsonObject.get("current_rect")?.asJsonObject?.let { parser -> parsePreviousRect(kh.t_2(parser)) },
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type PerformanceCls", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type PerformanceCls", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type PerformanceCls", e)
        }
    }

    fun toBadgeType(badgeType: String?): PromotionType {
        // Matching is exact and case-sensitive, so null or "Standard" gives UNKNOWN.
        return when (badgeType) {
            "standard" -> PromotionType.STANDARD
            "large-percent-off" -> PromotionType.LARGE_PERCENT_OFF
            "large-price-point" -> PromotionType.LARGE_PRICE_POINT
            else -> PromotionType.UNKNOWN
        }
    }

    fun isAndroidAvailable(): Boolean {
        return try {
            // Passing false loads the class without running its static initializers.
            Class.forName(
                "android.app.Application",
                false,
                null
            )
            true
        } catch (e: Exception) {
            // Any failure, such as ClassNotFoundException, reports false.
            false
        }
    }
}
