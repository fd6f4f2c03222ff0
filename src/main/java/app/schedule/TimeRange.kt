package app.schedule

/**
 * A daily window from start to end, in hours and minutes of the day (the window may pass midnight). Hours
 * outside 0..23 and minutes outside 0..59 are refused with IllegalArgumentException, which the JSON parser
 * (app.util.JsonParsers2.parseTimeRange) reports as an invalid parameter.
 */
data class TimeRange(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int) {
    init {
        require(startHour in 0..23 && endHour in 0..23) { "Hours must be between 0 and 23" }
        require(startMinute in 0..59 && endMinute in 0..59) { "Minutes must be between 0 and 59" }
    }
}
