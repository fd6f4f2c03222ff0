package events

/** An error that the app reports: its level, message, cause and the attributes sent with it. */
class ErrorEvent(
    val logLevel: Int,
    val message: String,
    val throwable: Throwable?,
    val attributes: Map<*, *>?,
)
