package paypal.checkout

/** Failed checkout with an optional message. */
data class CheckoutFailure(
    val message: String?,
) : CheckoutResult {
    /**
     * Written out by hand so the printed form reads "Failure" rather than the class name.
     */
    override fun toString(): String = "Failure(message=$message)"
}
