/*
 * Exposes its trigger session id as a one-entry map through e().
 */
package app.messaging

data class LastDisplay(val triggerSessionId: String) : mk.f_2 {
    override fun e(): mk.g_2 {
        return mk.g_2.E(
            mapOf("trigger_session_id" to triggerSessionId),
        )
    }

}
