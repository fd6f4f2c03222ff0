package app.util

/** A RUM action event's session type (Datadog's `ActionEvent.ActionEventSessionType`), by its JSON value [id]. */
enum class CameraModel(val id: String) {
    USER("user"),
    SYNTHETICS("synthetics"),
    CI_TEST("ci_test"),
}

/** A RUM action event's session (Datadog's `ActionEvent.ActionEventSession`), in the order its parser builds it. */
data class ActionEventSession(
    val type: CameraModel,
    val hasReplay: Boolean?,
    val id: String,
)
