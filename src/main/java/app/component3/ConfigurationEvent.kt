package app.component3

/**
 * A child component's lifecycle event, for the configuration it was created from: [CreatedEvent]
 * or [DestroyedEvent], found again by [key].
 */
sealed class ConfigurationEvent {
    abstract val configuration: Any
    abstract val key: Any
}
