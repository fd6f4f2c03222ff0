package app.model

/** A user action's frustration kind as a monitoring event names it, by its value in the event's JSON. */
enum class Frustration(val value: String) {
    RAGE_CLICK("rage_click"),
    DEAD_CLICK("dead_click"),
    ERROR_CLICK("error_click"),
    RAGE_TAP("rage_tap"),
    ERROR_TAP("error_tap"),
}

/** The frustrations that an action event signals (`app.util.parseFrustrations` reads them). */
data class Frustrations(
    val type: List<Frustration>,
)
