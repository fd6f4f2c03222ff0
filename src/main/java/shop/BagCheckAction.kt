/*
 * Queues a stack-trim action on the shop root when invoked, with kind choosing the config type: 0
 * reads a product-detail destination, anything else a search page config.
 */
package shop

class BagCheckAction(private val source: Config, private val host: ShopRootComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Only an isFrom of exactly "bag" also navigates back after queuing.
                if ((source as PdpDestination).isFrom == "bag") {
                    host.pendingActions.enqueue(StackTrimmer.TRIM_VARIANT_6, ActionErrorHandler(13))
                    host.goBack()
                } else
                    host.pendingActions.enqueue(StackTrimmer.TRIM_VARIANT_7, ActionErrorHandler(14))
            }
            else -> {
                // Externally navigated searches also hide the cart after queuing.
                if ((source as SearchPageConfig).fromExternalNav) {
                    host.pendingActions.enqueue(StackTrimmer.TRIM_VARIANT_8, ActionErrorHandler(21))
                    host.hideCart()
                } else
                    host.pendingActions.enqueue(StackTrimmer.TRIM_VARIANT_9, ActionErrorHandler(22))
            }
        }
    }
}
