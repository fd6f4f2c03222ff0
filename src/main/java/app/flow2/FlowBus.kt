package app.flow2

import app.events.EventData

/** The app's bus of named events (a bot-defence challenge...): the application hands them to the analytics. */
fun interface FlowBus {
    fun publish(event: EventData)
}
