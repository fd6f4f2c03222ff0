package ne

/** The error summary of a RUM event: how many errors it counts. */
data class ErrorCount(val count: Long)
