/*
 * Wraps a string so that equality, hashing and toString all come from that single value.
 */
package tokens

class TextValue(val value: String) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TextValue -> false
        value != other.value -> false
        else -> true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
