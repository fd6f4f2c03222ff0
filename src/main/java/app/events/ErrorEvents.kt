package app.events

/** The app's error report [events.ErrorEvent] (level, message, cause, attributes), as the screens and loggers name it here. */
typealias ErrorEvent = events.ErrorEvent
