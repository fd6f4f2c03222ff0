package app.constructor

/** A failed reviews request, with what went wrong. */
data class ErrorResult(val message: String)
