package logging

import android.util.Log

/** Logs a JSON failure under a prefix, at the given level. */
object JsonLog {
    @JvmStatic
    fun logWithPrefix(prefix: String, error: Throwable, tag: String, level: Int) {
        Log.println(level, tag, prefix + error.message)
    }
}

/** Logs a failure with a message, at the given level. */
object ErrorLog {
    @JvmStatic
    fun logException(error: Throwable, message: CharSequence, tag: String, level: Int) {
        Log.println(level, tag, message.toString() + error.message)
    }
}
