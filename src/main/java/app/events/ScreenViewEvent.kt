package app.events

/** A screen view for the analytics: its name and attributes. */
data class ScreenViewEvent(val severity: Severity, val name: String, val attributes: Map<String, String>)
