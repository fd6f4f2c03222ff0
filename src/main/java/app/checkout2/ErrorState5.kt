/*
 * Price state for a failure: two instances are equal when their optional throwables are equal.
 */
package app.checkout2

class ErrorState5(val throwable: Throwable?) : PriceState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState5) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null throwable hashes to 0, so two null-throwable errors keep equal hashes as equals
        // requires.
        return throwable?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}
