/*
 * Writes each entry through android.util.Log at the requested level, passing the throwable when
 * there is one, and hands the entry to ConsoleLogger if the Log call throws.
 */
package app.logging

import android.util.Log

class AndroidLogger() : AbstractLogger() {

    /**
     * Created with each logger, so the catch block needs no setup.
     */
    val consoleFallback = ConsoleLogger()

    override fun log(level: LogLevel, message: String, tag: String, e: Throwable?) {

        // If Android throws an exception when logging, use console logging as fallback.
        try {
            if (e == null) {
                when (level) {
                    LogLevel.Verbose -> Log.v(tag, message)
                    LogLevel.Debug -> Log.d(tag, message)
                    LogLevel.Info -> Log.i(tag, message)
                    LogLevel.Warn -> Log.w(tag, message)
                    LogLevel.Error -> Log.e(tag, message)
                    LogLevel.Assert -> Log.wtf(tag, message)
                }
            } else {
                when (level) {
                    LogLevel.Verbose -> Log.v(tag, message, e)
                    LogLevel.Debug -> Log.d(tag, message, e)
                    LogLevel.Info -> Log.i(tag, message, e)
                    LogLevel.Warn -> Log.w(tag, message, e)
                    LogLevel.Error -> Log.e(tag, message, e)
                    LogLevel.Assert -> Log.wtf(tag, message, e)
                }
            }
        } catch (ex: Exception) {
            // The fallback gets the caller's throwable e, not the logging failure ex, which is
            // dropped.
            consoleFallback.log(level, message, tag, e)
        }
    }
}
