package app.checkout2

data class ErrorState4(
    val throwable: Throwable?,
    val errorMessage: String?
) : ShippingState2() {

    /**
     * Prints as "Error(...)" rather than using the class name.
     */
    override fun toString(): String = "Error(throwable=$throwable, errorMessage=$errorMessage)"
}
