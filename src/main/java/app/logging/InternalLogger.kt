package app.logging

/** The SDK's internal logger: a line at a level (1 verbose to 5 error) for one target, built only when it is written. */
interface InternalLogger {
    fun log(level: Int, target: LogTarget, messageBuilder: () -> String)
}
