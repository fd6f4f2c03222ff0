/*
 * Wraps a Datastream in a config whose equality, hash code and string form depend only on that
 * datastream, so configs with equal datastreams compare equal.
 */
package app.config4

class SdkConfig(val datastream: Datastream) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkConfig) return false

        if (datastream != other.datastream) return false

        return true
    }

    override fun hashCode(): Int {
        return datastream.hashCode()
    }

    override fun toString(): String {
        return "SDKConfig(datastream=$datastream)"
    }
}
