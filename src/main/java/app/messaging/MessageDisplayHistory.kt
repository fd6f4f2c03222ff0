package app.messaging

/** When an in-app message was last seen (the session that triggered it and the time, in milliseconds). */
data class LastImpression(val triggerSessionId: String, val date: Long)

/** An in-app message's display history: its last impression and its last display. */
data class MessageDisplayHistory(val lastImpression: LastImpression, val lastDisplay: LastDisplay)
