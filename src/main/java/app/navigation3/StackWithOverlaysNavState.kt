/*
 * Serializable navigation state that lists stack entries first and overlays after them, each
 * wrapped in its config type. Exactly one child is resumed.
 */
package app.navigation3

import com.arkivanov.decompose.router.children.ChildNavState.Status as LoadingState
import com.arkivanov.decompose.router.children.NavState as ChildProvider
import com.arkivanov.decompose.router.children.SimpleChildNavState as ChildEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StackWithOverlaysNavState<out S : Any, out O : Any>(
    @JvmField val stackItems: List<S>,
    @JvmField val overlayItems: List<O>
) : ChildProvider<NavConfig> {
    /**
     * Not serialized; it is rebuilt from the two lists.
     */
    @Transient
    override val children = buildList {
        // Stack [A, B] with no overlays resumes B; if any overlay exists, every stack entry stays
        // CREATED.
        addAll(stackItems.mapIndexed { index, item ->
            ChildEntry(
                configuration = StackConfig(item),
                status = if (overlayItems.isEmpty() && index == stackItems.lastIndex) LoadingState.RESUMED else LoadingState.CREATED
            )
        })
        // The last overlay is resumed, so stack [A] with overlays [X, Y] resumes only Y.
        addAll(overlayItems.mapIndexed { index, item ->
            ChildEntry(
                configuration = OverlayConfig(item),
                status = if (index == overlayItems.lastIndex) LoadingState.RESUMED else LoadingState.CREATED
            )
        })
    }

    /**
     * A mask of 3 returns an equal copy; a cleared bit needs its list argument non-null, or !!
     * throws.
     */
    companion object {
        /** The data class's copy with its defaults, for Java callers: bit 1 of [mask] keeps the stack, bit 2 the overlays. */
        @JvmStatic
        fun copy(state: StackWithOverlaysNavState<Any, Any>, stackItems: List<Any>?, overlayItems: List<Any>?, mask: Int) =
            state.copy(if (mask and 1 != 0) state.stackItems else stackItems!!, if (mask and 2 != 0) state.overlayItems else overlayItems!!)
    }
}
