package app.logging

import app.log.LogEntry

/** The app's logger as the container hands it out: it writes the entries it is given. */
fun interface Logger {
    fun log(entry: LogEntry)
}
