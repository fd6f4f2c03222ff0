package app.clearalldata

/** The clear-all-data modal's state as it opens, before any data is cleared. */
object InitialState
