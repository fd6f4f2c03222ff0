package app.logging

import android.util.Log

/**
 * Sends log calls to android.util.Log, and to the console if Log itself throws.
 */
class AndroidLogger() : AbstractLogger() {

    /**
     * Kept as a field so the fallback needs no allocation at the moment logging fails.
     */
    val consoleFallback = ConsoleLogger()

    override fun log(level: LogLevel, message: String, tag: String, e: Throwable?) {

        // If Android throws an exception when logging, use console logging as fallback.
        try {
            // Each level maps to the matching Log method; the throwable overload is used only when
            // one is present.
            if (e == null) {
                when (level) {
                    LogLevel.VERBOSE -> Log.v(tag, message)
                    LogLevel.DEBUG -> Log.d(tag, message)
                    LogLevel.INFO -> Log.i(tag, message)
                    LogLevel.WARN -> Log.w(tag, message)
                    LogLevel.ERROR -> Log.e(tag, message)
                    LogLevel.WTF -> Log.wtf(tag, message)
                }
            } else {
                when (level) {
                    LogLevel.VERBOSE -> Log.v(tag, message, e)
                    LogLevel.DEBUG -> Log.d(tag, message, e)
                    LogLevel.INFO -> Log.i(tag, message, e)
                    LogLevel.WARN -> Log.w(tag, message, e)
                    LogLevel.ERROR -> Log.e(tag, message, e)
                    LogLevel.WTF -> Log.wtf(tag, message, e)
                }
            }
        } catch (ex: Exception) {
            // Only the failure of Log is swallowed here; the original message and throwable still
            // reach the console.
            consoleFallback.log(level, message, tag, e)
        }
    }
}
