package app.support

import com.datadog.android.api.InternalLogger

/** Datadog's internal logger called with an Android log level (2 verbose to 6 error), as the SDK's helpers call it. */
object InternalLogging {
    @JvmStatic
    fun log(
        logger: InternalLogger,
        level: Int,
        targets: List<InternalLogger.Target>,
        messageBuilder: () -> String,
        throwable: Throwable?,
    ) = logger.log(levelOf(level), targets, messageBuilder, throwable)

    private fun levelOf(level: Int): InternalLogger.Level = when {
        level <= 2 -> InternalLogger.Level.VERBOSE
        level == 3 -> InternalLogger.Level.DEBUG
        level == 4 -> InternalLogger.Level.INFO
        level == 5 -> InternalLogger.Level.WARN
        else -> InternalLogger.Level.ERROR
    }
}
