package app.config4

/**
 * Holds a datastream identifier.
 */
data class Datastream(val original: String)
