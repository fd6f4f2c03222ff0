package app.navigation3

import com.arkivanov.decompose.router.children.ChildNavState.Status as LoadingState
import com.arkivanov.decompose.router.children.NavState as ChildProvider
import com.arkivanov.decompose.router.children.SimpleChildNavState as ChildEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Stack entries come first and overlays after them, so overlays sit above the stack.
 */
@Serializable
data class StackWithOverlaysNavState<out S : Any, out O : Any>(
    val stackItems: List<S>,
    val overlayItems: List<O>
) : ChildProvider<NavConfig> {
    /**
     * Derived from the two lists, so it is rebuilt after deserialization rather than stored.
     */
    @Transient
    override val children = buildList {
        // The top stack item is resumed only when no overlay covers it.
        addAll(stackItems.mapIndexed { index, item ->
            ChildEntry(
                configuration = StackConfig(item),
                status = if (overlayItems.isEmpty() && index == stackItems.lastIndex) LoadingState.RESUMED else LoadingState.CREATED
            )
        })
        // The topmost overlay is resumed. At most one child is resumed, and none when both lists
        // are empty.
        addAll(overlayItems.mapIndexed { index, item ->
            ChildEntry(
                configuration = OverlayConfig(item),
                status = if (index == overlayItems.lastIndex) LoadingState.RESUMED else LoadingState.CREATED
            )
        })
    }
}
