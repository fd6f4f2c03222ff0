package app.trigger

import com.urbanairship.json.JsonValue

/** The context of a trigger: its type, goal and optional event. */
data class TriggerContext(val type: String, val goal: Double, val event: JsonValue?)
