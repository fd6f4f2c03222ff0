package ne

/** The cause of a RUM error: its message, source (as x.n_2 numbers it), type and stack trace. */
data class ErrorCause(val message: String, val source: Int, val type: String?, val stack: String?)
