package K4

import android.util.Log

/** The app's event log: each [LogEvent] is written to the platform log at its level, with its attributes. */
class EventLogger {
    fun log(event: LogEvent) {
        val priority = when (event.level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Log.println(priority, event.name, event.attributes.toString())
    }
}
