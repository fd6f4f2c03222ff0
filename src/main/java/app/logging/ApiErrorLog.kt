package app.logging

import api.model.ApiError
import app.log.LogEntry

/** Writes a refused service call to the app's [logger] as an error entry: [message], with the service's error as its failure. */
fun logApiError(error: ApiError, message: String, logger: Logger) {
    logger.log(LogEntry(10, message, error, null))
}
