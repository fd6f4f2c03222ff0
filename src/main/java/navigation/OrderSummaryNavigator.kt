package navigation

/** Where the order summary screen goes: its close button closes it. */
interface OrderSummaryNavigator {
    fun close()
}
