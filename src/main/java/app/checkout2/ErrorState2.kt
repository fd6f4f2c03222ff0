/*
 * Failure CheckoutResult that carries an optional throwable; value is empty and result is false.
 */
package app.checkout2

data class ErrorState2(override val throwable: Throwable?) : CheckoutResult() {
    override val value: String
        get() = ""
    override val result : Boolean
        get() = false

    /**
     * Only throwable varies the hash, because value and result are constant.
     */
    override fun hashCode(): Int =
        ((throwable?.hashCode() ?: 0) * 31 + value.hashCode()) * 31 + result.hashCode()

    override fun toString(): String = "Error(throwable=$throwable, value=$value, result=$result)"
}
