package app.root

/** Credit-card sub-flow; [onCardInfoSubmitted] receives the submitted card info. */
data class NCCreditCardRoot(val onCardInfoSubmitted: (Any?) -> Unit) : ActionMarker {
    /**
     * This prints the callback object itself, not any submitted card info.
     */
    override fun toString(): String = "NCCreditCard(onCardInfoSubmitted=$onCardInfoSubmitted)"
}
