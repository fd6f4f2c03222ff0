package app.overlay

import app.navigation3.StackWithOverlaysNavState
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.stack.StackNavigator

/**
 * The root's navigation: its stack (a [StackNavigator], so Decompose's stack moves apply to it) and
 * the overlays above it.
 */
class RootNavigation : StackNavigator<Any>, NavigationSource<RootNavigation.Event> {
    class Event(
        val transform: (StackWithOverlaysNavState<Any, Any>) -> StackWithOverlaysNavState<Any, Any>,
        val onComplete: (newState: StackWithOverlaysNavState<Any, Any>, oldState: StackWithOverlaysNavState<Any, Any>) -> Unit = { _, _ -> },
    )

    private val observers = ArrayList<(Event) -> Unit>()

    override fun subscribe(observer: (Event) -> Unit): Cancellation {
        observers += observer
        return object : Cancellation {
            override fun cancel() {
                observers -= observer
            }
        }
    }

    private fun send(event: Event) {
        observers.toList().forEach { it(event) }
    }

    override fun navigate(transformer: (stack: List<Any>) -> List<Any>, onComplete: (newStack: List<Any>, oldStack: List<Any>) -> Unit) {
        send(
            Event(
                transform = { it.copy(stackItems = transformer(it.stackItems)) },
                onComplete = { newState, oldState -> onComplete(newState.stackItems, oldState.stackItems) },
            ),
        )
    }

    /** Opens [config] on top of the stack, taking it out of where it stood before. */
    fun open(config: Any) {
        navigate(transformer = { stack -> stack.filterNot { it == config } + config }, onComplete = { _, _ -> })
    }

    /** Dismisses the top overlay, or else pops the stack down to its first entry. */
    fun back() {
        send(
            Event(
                transform = { state ->
                    when {
                        state.overlayItems.isNotEmpty() -> state.copy(overlayItems = state.overlayItems.dropLast(1))
                        state.stackItems.size > 1 -> state.copy(stackItems = state.stackItems.dropLast(1))
                        else -> state
                    }
                },
            ),
        )
    }

    /** Pops the stack down to its first entry, leaving the overlays. */
    fun clearStack() {
        navigate(transformer = { stack -> stack.take(1) }, onComplete = { _, _ -> })
    }

    fun dismissOverlay() {
        send(Event(transform = { it.copy(overlayItems = emptyList()) }))
    }
}
