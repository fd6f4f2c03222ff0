/*
 * An exception with a property map and optional cause; reason and detail stay null.
 */
package app.telemetry

class ExceptionWithCause(message: String, map: Map<String, String?>?, val cause: Throwable?) : PropertiedException(message, map) {
    val reason: String? = null
    val detail: String? = null
}
