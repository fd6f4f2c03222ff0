package app.model

/** The device's operating system as a monitoring event names it (`app.util.HyperlinkUtils`'s parse reads it). */
data class Os(
    val name: String,
    val version: String,
    val build: String?,
    val versionMajor: String,
)
