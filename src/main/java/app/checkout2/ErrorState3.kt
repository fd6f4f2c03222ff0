/*
 * A checkout event carrying a nullable throwable, whose toString labels it Error rather than
 * ErrorState3.
 */
package app.checkout2

data class ErrorState3(
    val throwable: Throwable?
) : CheckoutEvent2() {

    override fun toString(): String = "Error(throwable=$throwable)"
}
