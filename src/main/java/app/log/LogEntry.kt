package app.log

/** One entry for the app's [app.logging.Logger]: its level, text, the failure if any, and its tag. */
class LogEntry(
    val level: Int,
    val message: String,
    val throwable: Throwable?,
    val tag: String?,
)
