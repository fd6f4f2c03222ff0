/*
 * Holds a session expiry time as text, with an optional error message.
 */
package app.featureflags

data class SessionTimerState(
    val sessionExpiryTime: String,
    val sessionExpiryErrorMessage: String? = null,
)
