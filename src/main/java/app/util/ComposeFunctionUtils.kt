/*
 * Builds a DdCls from a JSON object, turning Gson type and conversion failures into a
 * JsonParseException that keeps the original cause.
 */
package app.util

import com.datadog.android.rum.model.ViewEvent.DdCls
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

fun parseDdCls(jsonObject: JsonObject): DdCls {
    try {
        // A missing key gives a null ratio rather than an error.
        val devicePixelRatio = jsonObject.get("device_pixel_ratio")?.asNumber
        return DdCls(devicePixelRatio)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type DdCls", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type DdCls", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type DdCls", e)
    }
}
