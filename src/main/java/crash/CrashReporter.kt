package crash

import android.content.Context
import android.util.Log

/** Crash reporting for the older app: an uncaught exception is logged before the previous handler runs. */
object CrashReporter {
    fun init(context: Context) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            Log.e("CrashReporter", "${context.packageName} crashed", error)
            previous?.uncaughtException(thread, error)
        }
    }
}
