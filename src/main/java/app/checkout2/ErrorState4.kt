package app.checkout2

data class ErrorState4(
    val throwable: Throwable?,
    val errorMessage: String?
) : ShippingState2() {

    /** The message first, then the failure, as [SummaryMapper] builds it. */
    constructor(errorMessage: String?, throwable: Throwable?) : this(throwable, errorMessage)

    /**
     * Prints as "Error(...)" rather than using the class name.
     */
    override fun toString(): String = "Error(throwable=$throwable, errorMessage=$errorMessage)"
}

/** The shipping step's state as [SummaryMapper] replaces it (the state that [ErrorStateMapperExt1] maps too). */
typealias PriceAdapter3 = ShippingState2
