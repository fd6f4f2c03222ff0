package K4

/** An event for the app's event log: its severity, its name and its attributes. */
data class LogEvent(
    val level: LogLevel,
    val name: String,
    val attributes: Map<String, String> = emptyMap(),
)
