package app.telemetry

/** An entry for the app's logger (level, text, failure, tag) under the name the sign-in screen gives it. */
typealias TelemetryEvent = app.log.LogEntry
