package app.events

/** A named event with its attributes, as it goes on the app's event bus. */
data class EventData(val name: String, val attributes: Map<String, Any?>)
