package app.support

import datetime.DateTime
import java.time.format.DateTimeFormatter

/** Date texts of the rewards screens. */
object ImageFileAdapter {
    /** [dateTime] as [pattern] (java.time's pattern letters, e.g. "MMM dd, yyyy") lays it out. */
    fun format(dateTime: DateTime, pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(dateTime.value)
}
