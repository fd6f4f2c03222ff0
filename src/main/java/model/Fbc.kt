package model

/** A view's first byte timing as a monitoring event gives it: the time in nanoseconds. */
data class Fbc(
    val timestamp: Long,
)
