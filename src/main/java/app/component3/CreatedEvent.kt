/*
 * Event saying that a configuration now has an instance; the key is the configuration itself, and
 * equality, hashing and toString all cover configuration, instance and key.
 */
package app.component3

class CreatedEvent(
    override val configuration: Any,
    val instance: Any,
) : ConfigurationEvent() {
    /**
     * Returns the configuration object, so events for equal configurations always have equal keys.
     */
    override val key: Any get() = configuration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatedEvent) return false

        if (configuration != other.configuration) return false
        if (instance != other.instance) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + instance.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String =
        "Created(" +
            "configuration=${configuration}, " +
            "instance=${instance}, " +
            "key=${key})"
}
