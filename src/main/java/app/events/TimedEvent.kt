package app.events

/** An event kept with its type and when it happened (epoch milliseconds), as the bundles that hand it on carry it. */
data class TimedEvent(val type: Int, val timestamp: Long)
