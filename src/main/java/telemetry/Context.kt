package telemetry

/** An event's custom attributes, by name, as its JSON object gives them (app.util.JsonParsers.parseContext). */
data class Context(val additionalProperties: Map<String, Any?>)
