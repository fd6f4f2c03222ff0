package errors

/** The failure of an [app.sync2.RemoteFetcher]'s fetch. */
class ErrorThrower(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
