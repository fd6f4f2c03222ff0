/*
 * Event saying that a configuration was destroyed, with a key supplied separately rather than
 * derived from the configuration.
 */
package app.component3

class DestroyedEvent(
    override val configuration: Any,
    override val key: Any,
) : ConfigurationEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestroyedEvent) return false

        // Both fields must match, so two events for one configuration but different keys are
        // unequal.
        if (configuration != other.configuration) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String =
        "Destroyed(" +
            "configuration=${configuration}, " +
            "key=${key})"
}
