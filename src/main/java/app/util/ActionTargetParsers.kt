package app.util

import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonObject

/** A RUM action's tap position (Datadog's own parse). */
object RedemptionMapper {
    fun parsePosition(json: JsonObject): ActionEvent.Position = ActionEvent.Position.fromJsonObject(json)
}

/** A RUM action's target: selector, size (Datadog's own parse). */
object TargetMapper {
    fun parseTarget(json: JsonObject): ActionEvent.DdActionTarget = ActionEvent.DdActionTarget.fromJsonObject(json)
}
