package schedule

import app.schedule.TimeRange
import java.util.TimeZone

/**
 * When a schedule recurs: in the given months (1 to 12) and days of the month, within a daily time range, in a
 * time zone; a null part doesn't limit it. app.util.JsonParsers.parseRecurrence reads it from JSON.
 */
data class Recurrence(
    val months: List<Int>?,
    val daysOfMonth: List<Int>?,
    val timeRange: TimeRange?,
    val timeZone: TimeZone?,
)
