package app.model

/** A resource's redirect timing as a monitoring event names it: its duration and start, in nanoseconds. */
data class Redirect(
    val duration: Long,
    val start: Long,
)
