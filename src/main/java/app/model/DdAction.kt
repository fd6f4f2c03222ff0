package app.model

import com.datadog.android.rum.model.ActionEvent

/**
 * The RUM internals of an action: where it was tapped, its target, and how its name was found (a
 * [NameSources] number from 1, 0 for none).
 */
data class DdAction(
    val position: ActionEvent.Position?,
    val target: ActionEvent.DdActionTarget?,
    val nameSource: Int,
)
