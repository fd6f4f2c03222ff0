package app.schedule

/** Hears whether a bag request went through (true) or failed (false), as the delivery options' submitters report it. */
fun interface ScheduleCallback {
    operator fun invoke(success: Boolean)
}
