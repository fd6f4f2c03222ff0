/*
 * Splits created entries into overlays and a plain stack by the NavConfig wrapper on each entry,
 * and unwraps each entry's inner configuration.
 */
package app.navigation3

import app.component3.CreatedEvent
import stack.NavState

data class StackWithOverlays(val items: List<CreatedEvent>) {
    /**
     * A configuration that is not a NavConfig makes this cast throw.
     */
    val overlays = items.mapNotNull { event ->
        when (val config = event.configuration as NavConfig) {
            is StackConfig -> null
            is OverlayConfig -> CreatedEvent(config.config, event.instance)
        }
    }

    /** The stack without the overlays: its active entry and those behind it. */
    val stack: NavState
        get() = toNavState()

    fun toNavState(): NavState {
        val stack = items.mapNotNull { event ->
            when (val config = event.configuration as NavConfig) {
                is StackConfig -> CreatedEvent(config.config, event.instance)
                is OverlayConfig -> null
            }
        }
        // Entries A, B, C give C as active and A, B behind it; with no stack entries, last()
        // throws.
        return NavState(stack.last(), stack.dropLast(1))
    }
}
