package provider

/** The analytics services an event can go to. */
enum class ProviderType { CONSOLE, DATADOG, TEALIUM, AIRSHIP }
