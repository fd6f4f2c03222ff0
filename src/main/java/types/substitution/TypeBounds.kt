/*
 * Pairs a lower and an upper bound, either of which may be null, with equality over both fields.
 */
package types.substitution

class TypeBounds(val lower: Any?, val upper: Any?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeBounds) return false
        return lower == other.lower && upper == other.upper
    }

    override fun hashCode(): Int {
        // Null bounds hash as 0. For example, a lower hash of 1 and a null upper give 31 times 1
        // plus 0 = 31.
        var result = lower?.hashCode() ?: 0
        result = 31 * result + (upper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApproximationBounds(lower=$lower, upper=$upper)"
    }
}
