package telemetry

/** A RUM event's operating system (`app.model.Os`), under the name the telemetry parsers use. */
typealias Os = app.model.Os
