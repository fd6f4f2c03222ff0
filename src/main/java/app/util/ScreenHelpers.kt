/*
 * Converts a Gson JsonObject that describes a RUM view into a ViewEvent.ViewEventView. The method
 * reads each field by its snake_case key. It hands nested objects and arrays to the matching
 * ViewEvent fromJsonObject parsers, then passes every value by position to the constructor. Keys
 * read with a safe call are optional and become null when absent; keys read without one are
 * required. Four kinds of parse failure are rethrown as JsonParseException, so callers catch a
 * single type.
 */
package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent

/**
 * Holds no state; its one method works only on its argument.
 */
object ScreenHelpers {

    /**
     * The required keys are id, url, time_spent, action, error and resource, and every other key
     * may be missing. For example, an object holding only those six keys, each valid, yields a
     * view whose other fields are all null.
     */
    fun parseViewEvent(jsonObject: JsonObject): ViewEvent.ViewEventView {
        // The try also covers the nested fromJsonObject calls, so their IllegalStateException,
        // NumberFormatException, NullPointerException or NoSuchElementException also surface as
        // JsonParseException.
        return try {
            // get returns null for a missing key, so asString throws NullPointerException here and
            // the catch below turns it into JsonParseException.
            val id = jsonObject.get("id").asString
            val referrer = jsonObject.get("referrer")?.asString
            val url = jsonObject.get("url").asString
            val name = jsonObject.get("name")?.asString
            // asLong accepts a numeric string such as "120", giving 120. A non-numeric string such
            // as "abc" throws NumberFormatException, which is wrapped like the other failures.
            val loadingTime = jsonObject.get("loading_time")?.asLong
            val tallaDorTime = jsonObject.get("network_settled_time")?.asLong
            val interactionToNextViewTime = jsonObject.get("interaction_to_next_view_time")?.asLong
            // The first loading type with that JSON name is used. An unknown "loading_type" string
            // makes first() throw NoSuchElementException, which is wrapped in JsonParseException
            // like the other parse failures.
            val loadingType = jsonObject.get("loading_type")?.asString?.let { loadingTypeString ->
                ViewEvent.LoadingType.values().first { it.toJson().asString == loadingTypeString }
            }
            // Unlike the timings around it, time_spent has no safe call, so a missing key ends the
            // parse.
            val timeSpent = jsonObject.get("time_spent").asLong
            val firstContentfulPaint = jsonObject.get("first_contentful_paint")?.asLong
            val largestContentfulPaint = jsonObject.get("largest_contentful_paint")?.asLong
            val largestContentfulPaintTargetSelector =
                jsonObject.get("largest_contentful_paint_target_selector")?.asString
            val firstInputDelay = jsonObject.get("first_input_delay")?.asLong
            val firstInputTime = jsonObject.get("first_input_time")?.asLong
            val firstInputTargetSelector =
                jsonObject.get("first_input_target_selector")?.asString
            val interactionToNextPaint = jsonObject.get("interaction_to_next_paint")?.asLong
            val interactionToNextPaintTime =
                jsonObject.get("interaction_to_next_paint_time")?.asLong
            val interactionToNextPaintTargetSelector =
                jsonObject.get("interaction_to_next_paint_target_selector")?.asString
            // asNumber keeps the value as a Number instead of forcing a Long, so a fractional
            // shift such as 0.05 is not truncated.
            val cumulativeLayoutShift = jsonObject.get("cumulative_layout_shift")?.asNumber
            val cumulativeLayoutShiftTime =
                jsonObject.get("cumulative_layout_shift_time")?.asLong
            val cumulativeLayoutShiftTargetSelector =
                jsonObject.get("cumulative_layout_shift_target_selector")?.asString
            val domComplete = jsonObject.get("dom_complete")?.asLong
            val domContentLoaded = jsonObject.get("dom_content_loaded")?.asLong
            val domInteractive = jsonObject.get("dom_interactive")?.asLong
            val loadEvent = jsonObject.get("load_event")?.asLong
            val firstByte = jsonObject.get("first_byte")?.asLong
            // asJsonObject throws IllegalStateException when the value is not a JSON object, for
            // example an array; the same holds for every nested object read below.
            val customTimings =
                jsonObject.get("custom_timings")?.let { ViewEvent.CustomTimings.fromJsonObject(it.asJsonObject) }
            val isActive = jsonObject.get("is_active")?.asBoolean
            val isSlowRendered = jsonObject.get("is_slow_rendered")?.asBoolean
            // action, error and resource have no safe call, so each must be present and must be an
            // object, or parsing fails.
            val action = ViewEvent.Action.fromJsonObject(jsonObject.get("action").asJsonObject)
            val error = ViewEvent.Error.fromJsonObject(jsonObject.get("error").asJsonObject)
            val crash = jsonObject.get("crash")?.let { ViewEvent.Crash.fromJsonObject(it.asJsonObject) }
            val longTask = jsonObject.get("long_task")?.let { ViewEvent.LongTask.fromJsonObject(it.asJsonObject) }
            val frozenFrame = jsonObject.get("frozen_frame")?.let { ViewEvent.FrozenFrame.fromJsonObject(it.asJsonObject) }
            // A missing slow_frames key gives null while an empty array gives an empty list, so
            // the two cases stay distinct.
            val slowFrames =
                jsonObject.get("slow_frames")?.let { slowFramesElement ->
                    val jsonArray = slowFramesElement.asJsonArray
                    // The list is presized to the array length, and each element must itself be an
                    // object.
                    jsonArray.mapTo(ArrayList(jsonArray.size())) { ViewEvent.SlowFrame.fromJsonObject(it.asJsonObject) }
                }
            val resource = ViewEvent.Resource.fromJsonObject(jsonObject.get("resource").asJsonObject)
            val frustration = jsonObject.get("frustration")?.let { ViewEvent.Frustration.fromJsonObject(it.asJsonObject) }
            val inForegroundPeriods =
                jsonObject.get("in_foreground_periods")
                    ?.let { inForegroundPeriodsElement ->
                        val jsonArray = inForegroundPeriodsElement.asJsonArray
                        jsonArray.mapTo(ArrayList(jsonArray.size())) {
                            ViewEvent.InForegroundPeriod.fromJsonObject(it.asJsonObject)
                        }
                    }
            // The memory, CPU, refresh-rate and rate metrics stay as Number for the same reason as
            // cumulative_layout_shift.
            val memoryAverage = jsonObject.get("memory_average")?.asNumber
            val memoryMax = jsonObject.get("memory_max")?.asNumber
            val cpuTicksCount = jsonObject.get("cpu_ticks_count")?.asNumber
            val cpuTicksPerSecond = jsonObject.get("cpu_ticks_per_second")?.asNumber
            val refreshRateAverage = jsonObject.get("refresh_rate_average")?.asNumber
            val refreshRateMin = jsonObject.get("refresh_rate_min")?.asNumber
            val slowFramesRate = jsonObject.get("slow_frames_rate")?.asNumber
            val freezeRate = jsonObject.get("freeze_rate")?.asNumber
            val flutterBuildTime = jsonObject.get("flutter_build_time")?.let { ViewEvent.FlutterBuildTime.fromJsonObject(it.asJsonObject) }
            val flutterRasterTime = jsonObject.get("flutter_raster_time")?.let { ViewEvent.FlutterBuildTime.fromJsonObject(it.asJsonObject) }
            val jsRefreshRate = jsonObject.get("js_refresh_rate")?.let { ViewEvent.FlutterBuildTime.fromJsonObject(it.asJsonObject) }
            // performance and accessibility are optional nested objects and are parsed only when
            // their key is present.
            val performance = jsonObject.get("performance")?.let { ViewEvent.Performance.fromJsonObject(it.asJsonObject) }
            val accessibility = jsonObject.get("accessibility")?.let { ViewEvent.Accessibility.fromJsonObject(it.asJsonObject) }

            // Arguments are positional and must follow the constructor order of ViewEvent.ViewEventView exactly.
            // Adjacent Long or String fields swapped by mistake would still compile.
            ViewEvent.ViewEventView(
                id,
                referrer,
                url,
                name,
                loadingTime,
                tallaDorTime,
                interactionToNextViewTime,
                loadingType,
                timeSpent,
                firstContentfulPaint,
                largestContentfulPaint,
                largestContentfulPaintTargetSelector,
                firstInputDelay,
                firstInputTime,
                firstInputTargetSelector,
                interactionToNextPaint,
                interactionToNextPaintTime,
                interactionToNextPaintTargetSelector,
                cumulativeLayoutShift,
                cumulativeLayoutShiftTime,
                cumulativeLayoutShiftTargetSelector,
                domComplete,
                domContentLoaded,
                domInteractive,
                loadEvent,
                firstByte,
                customTimings,
                isActive,
                isSlowRendered,
                action,
                error,
                crash,
                longTask,
                frozenFrame,
                slowFrames,
                resource,
                frustration,
                inForegroundPeriods,
                memoryAverage,
                memoryMax,
                cpuTicksCount,
                cpuTicksPerSecond,
                refreshRateAverage,
                refreshRateMin,
                slowFramesRate,
                freezeRate,
                flutterBuildTime,
                flutterRasterTime,
                jsRefreshRate,
                performance,
                accessibility
            )
        } catch (e: IllegalStateException) {
            // The original exception becomes the cause, so the error that stopped the parse stays
            // visible in the stack trace.
            throw JsonParseException(e)
        } catch (e: NumberFormatException) {
            throw JsonParseException(e)
        } catch (e: NullPointerException) {
            throw JsonParseException(e)
        } catch (e: NoSuchElementException) {
            throw JsonParseException(e)
        }
    }

}
