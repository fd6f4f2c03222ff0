/*
 * A basket status for a failed line update that carries the failure's throwable. value and result
 * are fixed, so two instances are equal exactly when their throwables are equal, and hashCode
 * agrees with that.
 */
package app.cart

class ErrorResult(
    val throwable: Throwable?,
) : BasketBase() {
    val value: String = ""
    val result: Boolean = false

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ErrorResult -> false
            throwable != other.throwable -> false
            value != other.value -> false
            else -> result == other.result
        }

    override fun hashCode(): Int {
        var result1 = throwable?.hashCode() ?: 0
        result1 = 31 * result1 + value.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String = "Error(throwable=$throwable, value=$value, result=$result)"
}
