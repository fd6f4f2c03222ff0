package K4

/** The severity of a [LogEvent]. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
