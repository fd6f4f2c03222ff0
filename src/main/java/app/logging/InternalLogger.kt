package app.logging

/** The SDK's internal logger: a line at a level (1 verbose to 5 error) for one target, built only when it is written. */
interface InternalLogger {
    fun log(level: Int, target: LogTarget, messageBuilder: () -> String)

    /** The line for each of the targets, with the failure's text after it when there is one. */
    fun log(level: Int, targets: List<LogTarget>, messageBuilder: () -> String, throwable: Throwable?) =
        targets.forEach { target -> log(level, target) { throwable?.let { "${messageBuilder()}: $it" } ?: messageBuilder() } }
}
