/*
 * Wraps a message, and an Error built from it, in an ErrorEvent sent through an EventFlow obtained
 * anew on each logError call.
 */
package app.component.base

import app.events.ErrorEvent
import app.flow2.EventFlow

class ErrorLogger : Ao.a_2 {

    fun logError(message: String) {
        val messaging = (X().b as Ko.b_2).d.a(EventFlow::class, null, null) as EventFlow
        messaging.send(
            event = ErrorEvent(10, message, Error(message), null)
        )
    }
}
