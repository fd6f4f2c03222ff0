package app.clearalldata

/** The clear-all-data job's states (`app.birthday.CacheClearer`): asked to clear, it wipes the app's data. */
object Clearing : BaseMarker()

/** The app's data is cleared: a repeat asks nothing more. */
object Cleared : BaseMarker()
