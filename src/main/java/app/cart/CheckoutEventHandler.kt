package app.cart

/**
 * The delivery options' page state as a request of the page (event [kind], 3 to 6 by the submitters) starts it:
 * loading, over the last loaded result, which stays on screen meanwhile.
 */
class CheckoutEventHandler(private val owner: DeliveryOptionsComponent, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (state) {
        is DeliveryOptionsLoaded -> DeliveryOptionsLoading(state)
        else -> state
    }
}
