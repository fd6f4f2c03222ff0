package app.telemetry

/** The user actions that an event is linked to, by their ids (`app.util.parseAction` reads it). */
data class Action(val id: List<String>)
