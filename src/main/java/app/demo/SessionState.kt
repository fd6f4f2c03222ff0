/*
 * Holds a nullable clientId and an integer sessionId, and toString prints them labeled State.
 */
package app.demo

data class SessionState(
    val clientId: String?,
    val sessionId: Int
) {
    override fun toString(): String = "State(clientId=$clientId, sessionId=$sessionId)"
}
