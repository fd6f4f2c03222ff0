package app.util

import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject

/** A view's scroll depth figures from their JSON form, as Datadog's RUM model reads them. */
object ScrollParser {
    @JvmStatic
    fun parseScrollConfig(json: JsonObject): ViewEvent.Scroll = ViewEvent.Scroll.fromJsonObject(json)
}
