package sessions

import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonObject

/** Reads a RUM event's `_dd.session` object; Datadog RUM's model parses it. */
object SessionParser {
    @JvmStatic
    fun parse(json: JsonObject): ResourceEvent.DdSession = ResourceEvent.DdSession.fromJsonObject(json)
}
